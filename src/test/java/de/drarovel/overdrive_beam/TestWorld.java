/*
 * Gives tests a loaded mod and a fresh client level: start loads the mod on its first call only,
 * then each call builds a new level with the test pack's recipes and makes it the client's current
 * one, and place puts a beam block there and returns its block entity.
 */
package de.drarovel.overdrive_beam;

import de.drarovel.overdrive.antimatter.Antimatter;
import de.drarovel.overdrive.antimatter.ODAntimatters;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.index.ODBBlocks;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once per test JVM as the client does; each level has the test data pack.
 */
final class TestWorld {

    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Antimatter POSITRON = ODAntimatters.get(ResourceLocation.parse("overdrive:positron"));

    private static boolean started;

    static Level start() throws Exception {
        if (!started) {
            ModLoader.load(OverdriveBeam.class, Dist.CLIENT);
            started = true;
        }
        Level level = new Level(false);
        level.getRecipeManager().load(pack());
        Minecraft.getInstance().level = level;
        return level;
    }

    static Path pack() throws Exception {
        // Converting the resource URI to a Path needs the /pack folder to be on disk rather than
        // inside a jar.
        return Path.of(TestWorld.class.getResource("/pack").toURI());
    }

    static AntimatterBeamEntity place(Level level, BlockPos pos) {
        level.setBlockAndUpdate(pos, ODBBlocks.ANTIMATTER_BEAM.get().defaultBlockState());
        return (AntimatterBeamEntity) level.getBlockEntity(pos);
    }
}
