// Stand-in for the game's font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

    public int width(String text) {
        // Every character counts 6 pixels here, unlike the game's font, which measures each glyph.
        return 6 * text.replaceAll("§.", "").length();
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
