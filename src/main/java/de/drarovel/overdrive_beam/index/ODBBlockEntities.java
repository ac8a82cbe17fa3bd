/*
 * Registers the Antimatter Beam's block entity type in the "overdrive_beam" namespace, bound to
 * the beam block only; nothing is registered until register hands the deferred register to the mod
 * event bus.
 */
package de.drarovel.overdrive_beam.index;

import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ODBBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "overdrive_beam");
    public static final Supplier<BlockEntityType<AntimatterBeamEntity>> ANTIMATTER_BEAM = BLOCK_ENTITY_TYPES.register(
            "antimatter_beam",
            () -> BlockEntityType.Builder.of(AntimatterBeamEntity::new, ODBBlocks.ANTIMATTER_BEAM.get()).build(null)
    );

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
