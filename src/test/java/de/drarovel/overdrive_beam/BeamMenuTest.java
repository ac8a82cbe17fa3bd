/*
 * Opens the beam's menu as a player's right-click does and checks both sides. The server menu and
 * the client screen must reach the same beam. The rendered screen must show status, gauges and
 * hover tooltips. The beam slots must accept and hand out items, including by shift-click. Each
 * test starts from a fresh world with an empty beam and the player one block above it.
 */
package de.drarovel.overdrive_beam;

import static de.drarovel.overdrive_beam.TestWorld.POS;
import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.menu.AntimatterBeamMenu;
import de.drarovel.overdrive_beam.menu.AntimatterBeamScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BeamMenuTest {

    private Level level;
    private AntimatterBeamEntity beam;
    private Player player;
    private AntimatterBeamScreen screen;
    private AntimatterBeamMenu menu;

    // A player's right-click opens the server menu and, from the sent position, the client screen.
    @BeforeEach
    void rightClick() throws Exception {
        level = TestWorld.start();
        beam = TestWorld.place(level, POS);
        player = new Player(level, POS.relative(Direction.UP));
        // The click goes through the block state, as in a game, rather than opening the menu
        // directly.
        beam.getBlockState().useWithoutItem(level, player, new BlockHitResult(POS));
        // The client screen is built from the position the server sent; its menu is a separate
        // object from the server's.
        screen = (AntimatterBeamScreen) Minecraft.getInstance().screen;
        menu = (AntimatterBeamMenu) player.containerMenu;
    }

    // The eleven labels, then the tooltip of the hovered area.
    private List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(176, 214);
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics.drawnText;
    }

    @Test
    void openingGivesBothSidesTheBeamWhileThePlayerIsNear() {
        assertNotSame(menu, screen.getMenu());
        assertSame(beam, menu.getBlockEntity());
        assertSame(beam, screen.getMenu().getBlockEntity());
        assertTrue(menu.stillValid(player));
        // A player at (0, 90, 0) fails the check.
        assertFalse(menu.stillValid(new Player(level, new BlockPos(0, 90, 0))));
        level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
        // Removing the block makes the menu invalid even for the nearby player.
        assertFalse(menu.stillValid(player));
    }

    @Test
    void screenShowsTheStatusGaugesAndTooltips() {
        // An empty beam shows idle, no energy, no antimatter, zero usage and 0/0 progress.
        assertEquals(List.of("Antimatter Beam", "Status: Idle", "Energy: 0 FE", "Antimatter: Empty", "Usage: 0 FE/t",
                "Progress: 0/0 t", "FE", "AM", "Input", "Output", "Inventory"), render(0, 0));

        beam.receiveEnergy(1000, false);
        beam.getAntimatterTank().fill(new AntimatterStack(TestWorld.POSITRON, 100), false);
        beam.getItemStorage().setStackInSlot(0, new ItemStack(Items.IRON_INGOT, 2));
        level.tickBlockEntities();
        level.tickBlockEntities();
        // Two ticks of the 4-tick iron recipe: 1000 - 2 x 10 = 980 FE and progress 2/4.
        assertEquals("[Status: Running, Energy: 980 FE, Antimatter: Positron, Usage: 10 FE/t, Progress: 2/4 t]",
                render(0, 0).subList(1, 6).toString());
        // Texts from index 11 on are the hover tooltip that follows the eleven labels; the
        // 10,000,000 FE capacity is shown as 10.0M.
        assertEquals("[Energy, 980 / 10.0M FE, Usage: 10 FE/t]", render(14, 30).subList(11, 14).toString());
        // 100 - 2 x 5 = 90 mB out of a 32,000 capacity, shown as 32.0k.
        assertEquals("[Antimatter, Positron, 90 / 32.0k mB]", render(30, 58).subList(11, 14).toString());
        assertEquals("[Progress, 2 / 4 ticks]", render(90, 100).subList(11, 13).toString());
    }

    @Test
    void playerFillsTheInputTakesTheOutputAndShiftClicks() {
        // Only the input slot takes items from the player.
        assertTrue(menu.slots.get(0).mayPlace(new ItemStack(Items.IRON_INGOT)));
        assertFalse(menu.slots.get(1).mayPlace(new ItemStack(Items.IRON_INGOT)));

        beam.getItemStorage().setStackInSlot(1, new ItemStack(Items.DIAMOND, 3));
        // Taking one of three diamonds leaves two in the output slot.
        assertEquals(1, menu.slots.get(1).remove(1).getCount());
        // Shift-clicking a beam slot fills player slots from the last menu slot backwards, so the
        // last hotbar slot, inventory slot 8, gets the two diamonds.
        assertEquals("2 minecraft:diamond", menu.quickMoveStack(player, 1).toString());
        assertEquals("0 minecraft:air, 2 minecraft:diamond", beam.getOutputStack() + ", " + player.getInventory().getItem(8));

        // Menu slot 2 is inventory slot 9, the first of the main inventory.
        player.getInventory().setItem(9, new ItemStack(Items.GOLD_INGOT, 4));
        menu.quickMoveStack(player, 2);
        // Shift-clicking from the inventory targets only input slot 0, which takes all four gold
        // ingots.
        assertEquals("4 minecraft:gold_ingot, 0 minecraft:air", beam.getInputStack() + ", " + player.getInventory().getItem(9));
    }
}
