package de.drarovel.overdrive_beam.menu;

import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.index.ODBMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the Antimatter Beam. The screen's values are read from the beam, which syncs its whole
 * state to clients.
 */
public class AntimatterBeamMenu extends AbstractContainerMenu {

    /** Slots 0 and 1 are the beam's; the player inventory follows. */
    private static final int BEAM_SLOTS = 2;

    private final AntimatterBeamEntity blockEntity;

    public AntimatterBeamMenu(int containerId, Inventory inv, AntimatterBeamEntity blockEntity) {
        super(ODBMenuTypes.ANTIMATTER_BEAM_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        // Under the screen's "Input" and "Output" captions, either side of the progress bar.
        addSlot(new BeamSlot(blockEntity.getItemStorage(), 0, 49, 91, true));
        // The last argument lets the player place items, and only the input slot takes them.
        addSlot(new BeamSlot(blockEntity.getItemStorage(), 1, 131, 91, false));

        // Player inventory below inventoryLabelY (120), the hotbar last.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory slots 9 to 35 become menu slots 2 to 28. For example, row 2, col
                // 8 is inventory slot 35 at (152, 166).
                addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 130 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar slots 0 to 8 become menu slots 29 to 37, set 4 pixels below the last
            // inventory row.
            addSlot(new Slot(inv, col, 8 + col * 18, 188));
        }
    }

    // Client side: the server wrote the beam's position into the buffer.
    public AntimatterBeamMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buffer) {
        // Takes the client's own block entity at the position written by the openMenu call in
        // useWithoutItem.
        this(containerId, inv, (AntimatterBeamEntity) inv.player.level().getBlockEntity(buffer.readBlockPos()));
    }

    // Beam slots move to the player inventory, inventory stacks move to the input slot.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);

        if (!slot.hasItem())
            return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        // Beam slots go to the player's slots from the end, so the hotbar fills first. Inventory
        // stacks may only go to the input.
        boolean moved = index < BEAM_SLOTS
                ? moveItemStackTo(stack, BEAM_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, 1, false);

        // Returning empty ends the shift-click.
        if (!moved)
            return ItemStack.EMPTY;

        // Setting the slot again lets the beam's storage see the change.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // False once the block entity is gone or the player is out of range.
        return Container.stillValidBlockEntity(blockEntity, player);
    }

    // ===================== Getters for the screen =====================

    public AntimatterBeamEntity getBlockEntity() {
        return blockEntity;
    }

    public int getEnergy() {
        return blockEntity.getEnergy();
    }

    public int getMaxEnergy() {
        return blockEntity.getMaxEnergyStored();
    }

    public int getProgress() {
        return blockEntity.getProgress();
    }

    public int getMaxProgress() {
        return blockEntity.getMaxProgress();
    }

    public int getEnergyPerTick() {
        return blockEntity.getEnergyPerTick();
    }

    public boolean isActive() {
        return blockEntity.isActive();
    }
}
