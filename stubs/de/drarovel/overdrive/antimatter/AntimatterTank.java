// Replacement for the base mod's antimatter tank.
package de.drarovel.overdrive.antimatter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class AntimatterTank {

    private final int capacity;
    private Antimatter type;
    private int amount;
    private Runnable onChanged = () -> { };

    public AntimatterTank(int capacity) {
        this.capacity = capacity;
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public int getAmount(int tank) {
        return amount;
    }

    public int getCapacity(int tank) {
        return capacity;
    }

    public Antimatter getAntimatterInTank(int tank) {
        return amount > 0 ? type : null;
    }

    public int fill(AntimatterStack stack, boolean simulate) {
        if (stack.isEmpty() || amount > 0 && !stack.type().equals(type)) {
            return 0;
        }
        int filled = Math.min(stack.amount(), capacity - amount);
        if (!simulate && filled > 0) {
            type = stack.type();
            amount += filled;
            onChanged.run();
        }
        return filled;
    }

    public AntimatterStack extractAntimatter(int tank, int maxAmount, boolean simulate) {
        AntimatterStack extracted = new AntimatterStack(type, Math.min(maxAmount, amount));
        if (!simulate && !extracted.isEmpty()) {
            amount -= extracted.amount();
            onChanged.run();
        }
        return extracted;
    }

    public void saveToNBT(CompoundTag tag) {
        if (amount > 0) {
            tag.putString("type", type.id().toString());
            tag.putInt("amount", amount);
        }
    }

    public void loadFromNBT(CompoundTag tag) {
        type = tag.contains("type") ? ODAntimatters.get(ResourceLocation.parse(tag.getString("type"))) : null;
        amount = type == null ? 0 : tag.getInt("amount");
    }
}
