package de.drarovel.overdrive_beam.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.drarovel.overdrive.antimatter.Antimatter;
import de.drarovel.overdrive.antimatter.ODAntimatters;

import net.minecraft.resources.ResourceLocation;

/**
 * Antimatter input for a beam recipe: an antimatter type plus the consumed amount.
 *
 * In the json the type is the key {@code id}, a resource location resolved through
 * {@link #resolve}.
 */
public record BeamAntimatter(Antimatter type, int amount) {

    /**
     * Codec for the antimatter type, resolved through the antimatter registry.
     * Both the singular and the plural spelling of the path are accepted.
     */
    public static final Codec<Antimatter> TYPE_CODEC =
        Codec.lazyInitialized(() -> ResourceLocation.CODEC.comapFlatMap(rl -> {
            // Lazy because the antimatter registry may not be filled yet when this class loads.
            Antimatter result = resolve(rl);
            if (result == null) {
                return DataResult.error(() -> "Unknown antimatter type: " + rl);
            }
            return DataResult.success(result);
        }, Antimatter::id));

    /**
     * Resolves an antimatter id tolerantly. The id is first looked up literally; if
     * that fails, a path ending in "s" is retried without it, and any other path is
     * retried with an added "s".
     */
    public static Antimatter resolve(ResourceLocation id) {
        // Lookup order: exact id, then a toggled trailing "s". Example: "electrons" retries as
        // "electron", "electron" retries as "electrons".
        if (id == null) {
            return null;
        }
        Antimatter direct = ODAntimatters.get(id);
        if (direct != null) {
            return direct;
        }

        String path = id.getPath();
        // Only a single trailing "s" is toggled; other plural forms are not tried.
        if (path.endsWith("s")) {
            Antimatter singular =
                ODAntimatters.get(
                    ResourceLocation.fromNamespaceAndPath(
                        id.getNamespace(), path.substring(0, path.length() - 1)));
            if (singular != null) {
                return singular;
            }
        } else {
            Antimatter plural =
                ODAntimatters.get(
                    ResourceLocation.fromNamespaceAndPath(
                        id.getNamespace(), path + "s"));
            if (plural != null) {
                return plural;
            }
        }

        // The codec turns null into an error naming the id.
        return null;
    }

    public static final MapCodec<BeamAntimatter> MAP_CODEC =
        RecordCodecBuilder.mapCodec(instance -> instance.group(
                TYPE_CODEC.fieldOf("id").forGetter(BeamAntimatter::type),
                Codec.INT.fieldOf("amount").forGetter(BeamAntimatter::amount))
            .apply(instance, BeamAntimatter::new));

    /**
     * A null type is rejected here, so isEmpty can only be true through a zero amount; a negative
     * amount is clamped to 0.
     */
    public BeamAntimatter {
        if (type == null) {
            throw new IllegalArgumentException("The antimatter type of a recipe must not be null");
        }
        amount = Math.max(0, amount);
    }

    public boolean isEmpty() {
        return type == null || amount <= 0;
    }
}
