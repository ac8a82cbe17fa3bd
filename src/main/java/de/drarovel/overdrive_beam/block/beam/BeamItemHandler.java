package de.drarovel.overdrive_beam.block.beam;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The item surface that pipes see: they insert only into slot 0 (input) and extract only from
 * slot 1 (output). Reads, the slot count and the limits pass straight through.
 */
public class BeamItemHandler implements IItemHandler {

    /**
     * This is the beam's own storage, so everything this handler lets through changes the beam
     * directly.
     */
    private final ItemStackHandler items;

    public BeamItemHandler(ItemStackHandler items) {
        this.items = items;
    }

    @Override
    public int getSlots() {
        return items.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return items.getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Anything offered to the output slot comes back untouched.
        return slot == 0 ? items.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Input items can't be pulled back out; only finished output can.
        return slot == 1 ? items.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot) {
        return items.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // The output slot reports every item as invalid, so pipes don't try to fill it.
        return slot == 0 && items.isItemValid(slot, stack);
    }
}
