/*
 * Describes a beam recipe's output: up to three optional id keys, a count, and the resolved
 * ItemStack handed out as the result. Decoding goes through the four-argument constructor, which
 * resolves the stack. The canonical constructor then rejects an empty stack and clamps the count.
 */
package de.drarovel.overdrive_beam.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Output slot for a beam recipe.
 *
 * In the json the item is given by the key `id`, `item` or `block`, checked in that order.
 */
public record BeamItemOutput(
        Optional<ResourceLocation> id,
        Optional<ResourceLocation> item,
        Optional<ResourceLocation> block,
        int count,
        ItemStack stack
) {

    public static final MapCodec<BeamItemOutput> MAP_CODEC =
        RecordCodecBuilder.mapCodec(instance -> instance.group(
            ResourceLocation.CODEC.optionalFieldOf("id")
                        .forGetter(BeamItemOutput::id),
                ResourceLocation.CODEC.optionalFieldOf("item")
                        .forGetter(BeamItemOutput::item),
                ResourceLocation.CODEC.optionalFieldOf("block")
                        .forGetter(BeamItemOutput::block),
                Codec.INT.optionalFieldOf("count", 1)
                        .forGetter(BeamItemOutput::count))
            .apply(instance, BeamItemOutput::new));

    public BeamItemOutput(Optional<ResourceLocation> id,
                          Optional<ResourceLocation> item,
                          Optional<ResourceLocation> block,
                          int count) {
        // Picks id, then item, then block; if none is present, resolveStack receives null and
        // throws. The stack is built with the count clamped to at least 1, so count 0 gives a
        // one-item stack.
        this(id, item, block, count, BeamItems.resolveStack(id.or(() -> item).or(() -> block).orElse(null), count));
    }

    public BeamItemOutput(Optional<ResourceLocation> id,
                          Optional<ResourceLocation> item,
                          Optional<ResourceLocation> block,
                          int count,
                          ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            throw new IllegalArgumentException("The output of a recipe must not be empty");
        }
        // Only the recorded count is clamped; a stack passed in directly keeps its own size.
        count = Math.max(1, count);
        this.id = id;
        this.item = item;
        this.block = block;
        this.count = count;
        this.stack = stack;
    }
}
