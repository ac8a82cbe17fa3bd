// Stand-in for the game's font: six pixels a glyph, colour codes take no room.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

    public final int lineHeight = 9;

    public int width(String text) {
        return 6 * text.replaceAll("§.", "").length();
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
