// Stand-in for the game's player inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {

    public final Player player;

    public Inventory(Player player) {
        // Only the 36 main slots; the game's inventory also holds armour and offhand.
        super(36);
        this.player = player;
    }
}
