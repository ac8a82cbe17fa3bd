/*
 * Checks what pipes see when they look the beam up through the level's capabilities. Energy goes
 * in up to the capacity and never out. Items go only into the input slot and come only out of the
 * output slot. The antimatter tank holds one type up to its capacity. Each test uses a fresh world
 * and beam.
 */
package de.drarovel.overdrive_beam;

import static de.drarovel.overdrive_beam.TestWorld.POS;
import static de.drarovel.overdrive_beam.TestWorld.POSITRON;
import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.antimatter.AntimatterTank;
import de.drarovel.overdrive.antimatter.ODAntimatterCapability;
import de.drarovel.overdrive.antimatter.ODAntimatters;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Pipes reach the beam through the capabilities that the mod registers. */
class BeamPipeTest {

    private Level level;
    private AntimatterBeamEntity beam;

    @BeforeEach
    void setUp() throws Exception {
        level = TestWorld.start();
        beam = TestWorld.place(level, POS);
    }

    @Test
    void energyIsTakenUpToTheMaximumAndNeverGiven() {
        // Looked up from above; the item and antimatter tests use the west and down sides.
        IEnergyStorage energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, Direction.UP);
        // A simulated 4000 is accepted while the stored amount stays 0; 9,998,000 then fit; of
        // 5000 only 2000 fit under 10,000,000; a further 1 FE is refused, and extracting 100 gives
        // nothing.
        assertEquals(List.of(4000, 0, 9_998_000, 2000, 0, 0, 10_000_000), List.of(energy.receiveEnergy(4000, true),
                beam.getEnergy(), energy.receiveEnergy(9_998_000, false), energy.receiveEnergy(5000, false),
                energy.receiveEnergy(1, false), energy.extractEnergy(100, false), beam.getEnergy()));
    }

    @Test
    void itemsGoIntoTheInputAndComeOutOfTheOutputOnly() {
        IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.WEST);
        ItemStack offered = new ItemStack(Items.DIAMOND, 3);
        // 70 iron against the 64 limit leave 6 over, whether simulated (input stays 0) or real
        // (input becomes 64).
        assertEquals(List.of(6, 0, 6, 64), List.of(items.insertItem(0, new ItemStack(Items.IRON_INGOT, 70), true).getCount(),
                beam.getInputStack().getCount(), items.insertItem(0, new ItemStack(Items.IRON_INGOT, 70), false).getCount(),
                beam.getInputStack().getCount()));
        // A stack offered to the output slot comes back as the very same object.
        assertSame(offered, items.insertItem(1, offered, false));
        assertTrue(beam.getOutputStack().isEmpty());

        beam.getItemStorage().setStackInSlot(1, new ItemStack(Items.DIAMOND, 5));
        // Slot 0 gives nothing; of 5 diamonds a simulated 2 and then a real 2 leave 3.
        assertEquals("[0 minecraft:air, 2 minecraft:diamond, 2 minecraft:diamond, 3 minecraft:diamond]", List.of(items.extractItem(0, 10, false),
                items.extractItem(1, 2, true), items.extractItem(1, 2, false), beam.getOutputStack()).toString());
    }

    @Test
    void antimatterFillsOneTypeUpToCapacity() {
        AntimatterTank tank = level.getCapability(ODAntimatterCapability.ANTIMATTER_HANDLER, POS, Direction.DOWN);
        assertEquals(100, tank.fill(new AntimatterStack(POSITRON, 100), false));
        // Once positrons are in the tank, another type is refused.
        assertEquals(0, tank.fill(new AntimatterStack(ODAntimatters.get(ResourceLocation.parse("overdrive:antiprotons")), 10), false));
        // With 100 already in, only 31,900 of the 40,000 fit the 32,000 capacity.
        assertEquals(31900, tank.fill(new AntimatterStack(POSITRON, 40000), false));
        assertEquals(POSITRON + " 32000", beam.getAntimatterType() + " " + beam.getAntimatterAmount());
    }
}
