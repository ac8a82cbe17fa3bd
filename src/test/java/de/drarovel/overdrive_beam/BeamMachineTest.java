/*
 * Drives one beam tick by tick in a fresh test world and compares its state as a list: active
 * flag, progress, max progress, energy, antimatter amount, input and output. Each test builds a
 * beam with a given energy, antimatter, iron count and output stack. The tests cover crafting,
 * stopping on each missing need, the exact-amount rule, auto-push and saving.
 */
package de.drarovel.overdrive_beam;

import static de.drarovel.overdrive_beam.TestWorld.POS;
import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.config.ODBeamConfig;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Recipe test:metal_to_diamond: 2 metals, 5 antimatter and 10 FE a tick, 4 ticks, 3 diamonds. */
class BeamMachineTest {

    private Level level;

    @BeforeEach
    void setUp() throws Exception {
        level = TestWorld.start();
        // Both options are set back before each test, because some tests switch them off and the
        // values would otherwise carry over.
        ODBeamConfig.BEAM_AUTO_PUSH.set(true);
        ODBeamConfig.BEAM_REQUIRE_EXACT_AMOUNT.set(true);
    }

    /**
     * The slots are set directly rather than through the pipe-facing handler, so the output slot
     * can be pre-filled too.
     */
    private AntimatterBeamEntity beam(int energy, int antimatter, int iron, ItemStack output) {
        AntimatterBeamEntity beam = TestWorld.place(level, POS);
        beam.receiveEnergy(energy, false);
        beam.getAntimatterTank().fill(new AntimatterStack(TestWorld.POSITRON, antimatter), false);
        beam.getItemStorage().setStackInSlot(0, new ItemStack(Items.IRON_INGOT, iron));
        beam.getItemStorage().setStackInSlot(1, output);
        return beam;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tickBlockEntities();
        }
    }

    private static String state(AntimatterBeamEntity beam) {
        return List.of(beam.isActive(), beam.getProgress(), beam.getMaxProgress(), beam.getEnergy(), beam.getAntimatterAmount(),
                beam.getInputStack(), beam.getOutputStack()).toString();
    }

    @Test
    void craftsEachProcessTimeAndStartsOver() {
        // Each tick costs 10 FE and 5 mB: after 3 ticks 1000 - 30 = 970 and 100 - 15 = 85, with
        // progress 3 of 4 and nothing crafted yet.
        AntimatterBeamEntity beam = beam(1000, 100, 5, ItemStack.EMPTY);
        tick(3);
        assertEquals("[true, 3, 4, 970, 85, 5 minecraft:iron_ingot, 0 minecraft:air]", state(beam));
        tick(1);
        // The fourth tick completes the craft: 2 iron go, 3 diamonds come, and progress restarts
        // at 0.
        assertEquals("[true, 0, 4, 960, 80, 3 minecraft:iron_ingot, 3 minecraft:diamond]", state(beam));
        tick(5);
        // The second craft takes ticks 5 to 8 (920 FE, 60 mB, 1 iron, 6 diamonds); on tick 9 a
        // single iron is short of two, so the beam goes idle with max progress 0.
        assertEquals("[false, 0, 0, 920, 60, 1 minecraft:iron_ingot, 6 minecraft:diamond]", state(beam));
    }

    @Test
    void eachMissingNeedStopsTheMachineAndResetsProgress() {
        // 15 FE cover one tick, leaving 5 FE and 95 mB; the second tick finds 5 < 10, stops and
        // spends nothing.
        AntimatterBeamEntity beam = beam(15, 100, 5, ItemStack.EMPTY);
        tick(2);
        assertEquals("[false, 0, 0, 5, 95, 5 minecraft:iron_ingot, 0 minecraft:air]", state(beam));

        beam = beam(1000, 100, 5, ItemStack.EMPTY);
        tick(2);
        // Swapping the input mid-craft stops the beam on the next tick without spending; energy
        // and antimatter keep their two-tick values.
        beam.getItemStorage().setStackInSlot(0, new ItemStack(Items.DIAMOND));
        tick(1);
        assertEquals("[false, 0, 0, 980, 90, 1 minecraft:diamond, 0 minecraft:air]", state(beam));

        // No output room: another item, or a stack that the output would take past 64.
        for (ItemStack blocked : List.of(new ItemStack(Items.GOLD_INGOT), new ItemStack(Items.DIAMOND, 62))) {
            beam = beam(1000, 100, 5, blocked);
            tick(1);
            assertFalse(beam.isActive());
        }
        // 61 + 3 = 64 fits exactly, unlike the 62 + 3 case above.
        beam = beam(1000, 100, 5, new ItemStack(Items.DIAMOND, 61));
        tick(4);
        assertEquals(64, beam.getOutputStack().getCount());
    }

    @Test
    void antimatterShortOfOneTickStaysOrIsUsedUpByTheExactAmountRule() {
        // With 7 mB the first tick spends 5, leaving 2; the second tick finds 2 < 5 and stops with
        // energy at 990.
        AntimatterBeamEntity beam = beam(1000, 7, 5, ItemStack.EMPTY);
        tick(2);
        assertEquals("[false, 0, 0, 990, 2, 5 minecraft:iron_ingot, 0 minecraft:air]", state(beam));

        ODBeamConfig.BEAM_REQUIRE_EXACT_AMOUNT.set(false);
        // With the rule off, the next tick drains the 2 mB left, while energy, progress and items
        // stay put.
        tick(1);
        assertEquals("[false, 0, 0, 990, 0, 5 minecraft:iron_ingot, 0 minecraft:air]", state(beam));
    }

    @Test
    void autoPushHandsTheOutputToTheNeighbourUnlessOff() {
        AntimatterBeamEntity beam = beam(1000, 100, 5, ItemStack.EMPTY);
        AntimatterBeamEntity neighbour = TestWorld.place(level, POS.relative(Direction.EAST));
        // The 3 diamonds leave the output for the east beam's input within the tick that finishes
        // the craft.
        tick(4);
        assertEquals("0 minecraft:air, 3 minecraft:diamond", beam.getOutputStack() + ", " + neighbour.getInputStack());

        ODBeamConfig.BEAM_AUTO_PUSH.set(false);
        // With push off, the next craft's 3 diamonds (made from 2 of the 3 iron left) stay in the
        // output.
        tick(4);
        assertEquals("3 minecraft:diamond, 3 minecraft:diamond", beam.getOutputStack() + ", " + neighbour.getInputStack());
    }

    @Test
    void savedAndSyncedStateLoadsIntoACopy() {
        AntimatterBeamEntity beam = beam(1000, 100, 5, new ItemStack(Items.DIAMOND, 3));
        tick(2);
        // Both the saved tag and the update packet's tag are checked two ticks into a craft, so
        // progress is part-way and the output already holds 3 diamonds.
        for (CompoundTag tag : List.of(beam.saveWithoutMetadata(level.registryAccess()), beam.getUpdatePacket().getTag())) {
            AntimatterBeamEntity copy = new AntimatterBeamEntity(POS, beam.getBlockState());
            copy.loadWithComponents(tag, level.registryAccess());
            assertEquals(state(beam) + beam.getEnergyPerTick() + beam.getAntimatterType(),
                    state(copy) + copy.getEnergyPerTick() + copy.getAntimatterType());
        }
    }
}
