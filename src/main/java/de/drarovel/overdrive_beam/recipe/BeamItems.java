/*
 * Turns resource location ids into Items, Ingredients and output ItemStacks for the recipe specs.
 * It throws IllegalArgumentException whenever an id cannot be resolved, and whenever an ingredient
 * has neither an item nor a tag.
 */
package de.drarovel.overdrive_beam.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Minimal item/ingredient helpers for building beam recipes.
 */
public final class BeamItems {

    private BeamItems() {}

    /** Resolves an item location, also allowing block ids as a fallback. */
    public static Item resolveItem(ResourceLocation id) {
        if (id == null) {
            return null;
        }

        // A lookup result of null or air counts as missing, so an unknown id falls through to the
        // block registry.
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item != null && item != Items.AIR) {
            return item;
        }

        // A block id is accepted only when the block has an item form; a block whose asItem is air
        // still resolves to null.
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block != null && block != Blocks.AIR) {
            Item fromBlock = block.asItem();
            if (fromBlock != null && fromBlock != Items.AIR) {
                return fromBlock;
            }
        }

        return null;
    }

    /** Creates an ingredient from either an item id or an item tag. */
    public static Ingredient resolveIngredient(ResourceLocation itemId, ResourceLocation tagId) {
        // The item id takes precedence; the tag id is used only when itemId is null. An unknown
        // item throws instead of producing an empty ingredient.
        if (itemId != null) {
            Item item = resolveItem(itemId);
            if (item == null) {
                throw new IllegalArgumentException("Unknown item: " + itemId);
            }
            return Ingredient.of(new ItemStack(item));
        }
        if (tagId != null) {
            // The tag key is created without checking that the tag exists or has entries.
            return Ingredient.of(TagKey.create(Registries.ITEM, tagId));
        }
        throw new IllegalArgumentException("An item or a tag is required");
    }

    /** Creates an output stack from an item id and count. */
    public static ItemStack resolveStack(ResourceLocation itemId, int count) {
        Item item = resolveItem(itemId);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + itemId);
        }
        // Counts below 1 become 1.
        return new ItemStack(item, Math.max(1, count));
    }
}
