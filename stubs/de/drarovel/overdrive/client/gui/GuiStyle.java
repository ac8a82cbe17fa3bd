// Replacement for the base mod's GUI style.
package de.drarovel.overdrive.client.gui;

import de.drarovel.overdrive.antimatter.Antimatter;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public final class GuiStyle {

    public static void panel(GuiGraphics graphics, int x, int y, int width, int height) {
        frame(graphics, x, y, width, height, 0xFF4B5563, 0xFF1F2937);
    }

    public static void screenArea(GuiGraphics graphics, int x, int y, int width, int height) {
        frame(graphics, x, y, width, height, 0xFF374151, 0xFF0B0F19);
    }

    private static void frame(GuiGraphics graphics, int x, int y, int width, int height, int border, int inside) {
        graphics.fill(x, y, x + width, y + height, border);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, inside);
    }

    // Fills from the bottom up; the screen draws its own caption, so the label goes unused here.
    public static void metricGauge(GuiGraphics graphics, Font font, int x, int y, int width, int height,
                                   float fraction, int color, Component label) {
        screenArea(graphics, x, y, width, height);
        graphics.fill(x + 1, y + height - 1 - Math.round((height - 2) * Math.min(1, fraction)), x + width - 1, y + height - 1, color);
    }

    public static void antimatterGauge(GuiGraphics graphics, Font font, Antimatter type, int amount, int capacity,
                                       int x, int y, int width, int height, Component label) {
        metricGauge(graphics, font, x, y, width, height, capacity > 0 ? amount / (float) capacity : 0,
                type == null ? 0xFF9CA3AF : 0xFF00F0FF, label);
    }

    public static void hBar(GuiGraphics graphics, int x, int y, int width, int height, double fraction, int color) {
        screenArea(graphics, x, y, width, height);
        graphics.fill(x + 1, y + 1, x + 1 + (int) Math.round((width - 2) * Math.min(1, fraction)), y + height - 1, color);
    }

    public static void slotFrames(GuiGraphics graphics, AbstractContainerMenu menu, int x, int y) {
        for (Slot slot : menu.slots) {
            screenArea(graphics, x + slot.x - 1, y + slot.y - 1, 18, 18);
        }
    }
}
