// Stand-in for the game's ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {

    // Sends the resolved items, so the client needs no tags.
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buffer, ingredient) -> {
                List<ItemStack> items = ingredient.getItems();
                buffer.writeVarInt(items.size());
                items.forEach(stack -> ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, stack));
            },
            buffer -> of(Stream.generate(() -> ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer))
                    .limit(buffer.readVarInt()).toArray(ItemStack[]::new)));

    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(Stream.of(stacks).filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(null, tag);
    }

    private List<Item> items() {
        return tag == null ? items : BuiltInRegistries.ITEM.getTagOrEmpty(tag);
    }

    public List<ItemStack> getItems() {
        return items().stream().map(ItemStack::new).toList();
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty stack never matches here; in the game an empty ingredient matches an empty
        // stack.
        return stack != null && !stack.isEmpty() && items().contains(stack.getItem());
    }

    public boolean isEmpty() {
        return tag == null && items.isEmpty();
    }
}
