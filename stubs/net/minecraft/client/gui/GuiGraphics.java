// Stand-in for the game's renderer: paints into a headless image, and keeps each drawn string for a reader.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    private static final int[] FORMAT_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00,
            0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    public final BufferedImage image;
    public final List<String> drawnText = new ArrayList<>();
    private final Graphics2D graphics;
    private int offsetX;
    private int offsetY;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(offsetX + Math.min(x1, x2), offsetY + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    // A "§" code colours the rest of the string, as in the game.
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // The dropShadow flag is never read here, whereas the game also draws a shadow copy when
        // it is true.
        drawnText.add(text.replaceAll("§.", ""));
        graphics.setColor(new Color(color, true));
        for (String part : text.split("(?=§.)")) {
            if (part.startsWith("§")) {
                int code = "0123456789abcdef".indexOf(part.charAt(1));
                graphics.setColor(new Color(code < 0 ? color : 0xFF000000 | FORMAT_COLORS[code], true));
                part = part.substring(2);
            }
            graphics.drawString(part, offsetX + x, offsetY + y + 7);
            x += font.width(part);
        }
        return x;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    /**
     * The optional tooltip image is ignored here, whereas the game draws it inside the tooltip.
     */
    public void renderTooltip(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        int width = lines.stream().mapToInt(font::width).max().orElse(0);
        fill(x + 8, y - 4, x + 16 + width, y + 4 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            drawString(font, lines.get(i), x + 12, y + i * 10, 0xFFFFFFFF, true);
        }
    }
}
