// Stand-in for the game's recipe manager; its host part reads a data-pack folder's item tags and recipes.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;

public class RecipeManager {

    private static final Logger LOGGER = LogUtils.getLogger();
    // <ns>/<kind>/<path>.json under data/
    private static final Pattern DATA_FILE = Pattern.compile("([^/]+)/(tags/item|recipe)/(.+)\\.json");

    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return recipes.stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList();
    }

    // Reads data/<ns>/tags/item/**.json and data/<ns>/recipe/**.json; a recipe that fails is logged and skipped.
    public void load(Path dataPack) throws IOException {
        Path data = dataPack.resolve("data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                Matcher name = DATA_FILE.matcher(data.relativize(file).toString().replace('\\', '/'));
                if (!name.matches()) {
                    continue;
                }
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(name.group(1), name.group(3));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                if (name.group(2).equals("recipe")) {
                    loadRecipe(id, json);
                } else {
                    // Each tag value is read as a plain item id, and a value that gives air is
                    // dropped; the game also accepts #tag references and optional entries, and
                    // fails a tag on an unknown required id.
                    List<Item> items = new ArrayList<>();
                    json.getAsJsonArray("values").forEach(v -> items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(v.getAsString()))));
                    items.removeIf(item -> item == Items.AIR);
                    BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, id), items);
                }
            }
        }
    }

    private void loadRecipe(ResourceLocation id, JsonObject json) {
        try {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
            if (serializer == null) {
                throw new IllegalArgumentException("Unknown recipe serializer " + json.get("type"));
            }
            recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json).getOrThrow()));
        } catch (RuntimeException e) {
            LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
        }
    }
}
