/*
 * Registers the Antimatter Beam block in the "overdrive_beam" namespace through a deferred
 * register that becomes active only once register passes it the mod event bus.
 */
package de.drarovel.overdrive_beam.index;

import de.drarovel.overdrive_beam.block.beam.AntimatterBeamBlock;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ODBBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("overdrive_beam");

    public static final Supplier<Block> ANTIMATTER_BEAM = BLOCKS.register(
            "antimatter_beam",
            () -> new AntimatterBeamBlock(BlockBehaviour.Properties.of()
                    .strength(5.5f, 12.0f)
                    .sound(SoundType.METAL)
                    .lightLevel(state -> 5))
    );

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
