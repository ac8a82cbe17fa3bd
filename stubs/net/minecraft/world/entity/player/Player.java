// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {

    private final Level level;
    private final BlockPos position;
    private final Inventory inventory = new Inventory(this);
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    public Player(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        // Measures block to block with a fixed margin here, whereas the game measures from the
        // player's eyes to the block's box against reach plus margin.
        return position.distToCenterSqr(pos) <= (distance + 1) * (distance + 1);
    }

    // The server opens the menu and sends the written pos; the client builds its menu and screen from it.
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf().writeBlockPos(pos);
        MenuScreens.create(containerMenu.getType(), containerCounter, inventory, provider.getDisplayName(), buffer);
        return OptionalInt.of(containerCounter);
    }
}
