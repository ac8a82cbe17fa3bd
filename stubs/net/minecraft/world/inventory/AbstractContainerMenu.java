// Stand-in for the game's container menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {

    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    // Tops up matching stacks first, then fills empty slots that accept the stack; true when anything moved.
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        int before = stack.getCount();
        // The game skips the matching pass for items that cannot stack; here both passes always
        // run.
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
                ItemStack target = slot.getItem();
                int room = slot.getMaxStackSize(stack) - (target.isEmpty() ? 0 : target.getCount());
                if (room <= 0 || emptySlots != target.isEmpty()) {
                    continue;
                }
                if (emptySlots && slot.mayPlace(stack)) {
                    // Further empty slots keep filling here, whereas the game fills one empty slot
                    // and then stops.
                    slot.set(stack.split(room));
                } else if (!emptySlots && ItemStack.isSameItemSameComponents(stack, target)) {
                    target.grow(stack.split(room).getCount());
                    slot.setChanged();
                }
            }
        }
        return stack.getCount() != before;
    }
}
