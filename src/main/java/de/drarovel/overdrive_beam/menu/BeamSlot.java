package de.drarovel.overdrive_beam.menu;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Slot backed directly by one slot of an {@link ItemStackHandler}.
 *
 * Reads and writes go straight to the handler; the slot's own container is an empty
 * placeholder. Only input slots accept items placed by the player.
 */
public class BeamSlot extends Slot {

    /**
     * Shared zero-size placeholder; the overrides below keep the slot from reading or writing it.
     */
    private static final SimpleContainer EMPTY = new SimpleContainer(0);

    private final ItemStackHandler handler;
    private final int index;
    private final boolean input;

    public BeamSlot(ItemStackHandler handler, int index, int x, int y, boolean input) {
        super(EMPTY, 0, x, y);
        this.handler = handler;
        this.index = index;
        this.input = input;
    }

    @Override
    public ItemStack getItem() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void set(ItemStack stack) {
        handler.setStackInSlot(index, stack);
        // setChanged marks the slot dirty after the handler write so the menu picks up the change.
        setChanged();
    }

    @Override
    public void setByPlayer(ItemStack stack) {
        set(stack);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Output slots refuse every item from the player; taking items out is still allowed by
        // mayPickup.
        return input;
    }

    @Override
    public boolean mayPickup(Player player) {
        return true;
    }

    @Override
    public ItemStack remove(int amount) {
        // Extraction goes through the handler (simulate = false), so handler limits and callbacks
        // apply instead of splitting the stack directly.
        ItemStack stack = handler.extractItem(index, amount, false);
        setChanged();
        return stack;
    }

    @Override
    public int getMaxStackSize() {
        // The stack limit comes from the handler slot, so it can differ from the usual 64.
        return handler.getSlotLimit(index);
    }
}
