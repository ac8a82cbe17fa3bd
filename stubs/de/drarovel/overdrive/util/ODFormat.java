// Replacement for the base mod's number format.
package de.drarovel.overdrive.util;

import java.util.Locale;

public final class ODFormat {

    public static String formatEnergy(int energy) {
        return formatEnergy((long) energy);
    }

    public static String formatEnergy(long energy) {
        return compact(energy) + " FE";
    }

    public static String formatEnergyPerTick(int energy) {
        return compact(energy) + " FE/t";
    }

    public static String formatEnergyPair(int stored, int capacity) {
        return compact(stored) + " / " + compact(capacity) + " FE";
    }

    public static String formatFluid(int amount) {
        return compact(amount) + " mB";
    }

    public static String formatFluidPerTick(int amount) {
        return compact(amount) + " mB/t";
    }

    public static String formatFluidPair(int stored, int capacity) {
        return compact(stored) + " / " + compact(capacity) + " mB";
    }

    private static String compact(long value) {
        if (Math.abs(value) < 1000) {
            return Long.toString(value);
        }
        int unit = (int) (Math.log10(Math.abs(value)) / 3);
        return String.format(Locale.ROOT, "%.1f%s", value / Math.pow(1000, unit), " kMGTE".charAt(unit));
    }
}
