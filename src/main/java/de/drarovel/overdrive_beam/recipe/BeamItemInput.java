/*
 * Describes a beam recipe's input item: the optional item, block and tag ids from json, a required
 * count, and the resolved Ingredient matched at runtime. The codec reads only the ids and the
 * count and goes through the four-argument constructor. That constructor resolves the ingredient
 * via BeamItems before the canonical constructor validates it and clamps the count.
 */
package de.drarovel.overdrive_beam.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Input item slot for a beam recipe.
 *
 * In the json the item is selected via `item`, `block` or `tag`; an item or block
 * takes precedence over a tag.
 * The {@link #ingredient()} holds the resolved vanilla {@link Ingredient}.
 */
public record BeamItemInput(
        Optional<ResourceLocation> itemId,
        Optional<ResourceLocation> blockId,
        Optional<ResourceLocation> tagId,
        int count,
        Ingredient ingredient
) {

    /**
     * The ingredient is not a json field; it is rebuilt from the ids on decode. A missing count
     * defaults to 1.
     */
    public static final MapCodec<BeamItemInput> MAP_CODEC =
        RecordCodecBuilder.mapCodec(instance -> instance.group(
                ResourceLocation.CODEC.optionalFieldOf("item")
                        .forGetter(BeamItemInput::itemId),
                ResourceLocation.CODEC.optionalFieldOf("block")
                        .forGetter(BeamItemInput::blockId),
                ResourceLocation.CODEC.optionalFieldOf("tag")
                        .forGetter(BeamItemInput::tagId),
                Codec.INT.optionalFieldOf("count", 1)
                        .forGetter(BeamItemInput::count))
            .apply(instance, BeamItemInput::new));

    public BeamItemInput(Optional<ResourceLocation> itemId,
                         Optional<ResourceLocation> blockId,
                         Optional<ResourceLocation> tagId,
                         int count) {
        // An item id wins over a block id, and either wins over a tag, because resolveIngredient
        // checks its first argument first. A tag is used only when item and block are both absent;
        // for example, {tag, count 2} passes null and the tag.
        this(itemId, blockId, tagId, count, BeamItems.resolveIngredient(itemId.or(() -> blockId).orElse(null), tagId.orElse(null)));
    }

    public BeamItemInput(Optional<ResourceLocation> itemId,
                         Optional<ResourceLocation> blockId,
                         Optional<ResourceLocation> tagId,
                         int count,
                         Ingredient ingredient) {
        // Both constructors end here, so an empty or null ingredient aborts construction with this
        // exception.
        if (ingredient == null || ingredient.isEmpty()) {
            throw new IllegalArgumentException("The input item of a recipe must not be empty");
        }
        // Counts below 1, including 0 and negative values, become 1.
        count = Math.max(1, count);
        this.itemId = itemId;
        this.blockId = blockId;
        this.tagId = tagId;
        this.count = count;
        this.ingredient = ingredient;
    }

    public boolean isTag() {
        return tagId.isPresent();
    }
}
