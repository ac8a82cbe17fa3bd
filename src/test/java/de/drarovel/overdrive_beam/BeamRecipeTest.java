package de.drarovel.overdrive_beam;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import de.drarovel.overdrive_beam.recipe.AntimatterBeamRecipe;
import de.drarovel.overdrive_beam.recipe.ODBRecipeSerializers;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BeamRecipeTest {

    /**
     * Sorted by path, so the expected list keeps a fixed order.
     */
    private static final Map<String, AntimatterBeamRecipe> RECIPES = new TreeMap<>();

    @BeforeAll
    static void load() throws Exception {
        for (RecipeHolder<?> holder : TestWorld.start().getRecipeManager().getRecipes()) {
            // Every recipe of the test pack is cast to a beam recipe, so the pack may hold no
            // other kind.
            RECIPES.put(holder.id().getPath(), (AntimatterBeamRecipe) holder.value());
        }
    }

    // Type, amount, input items and count, output, energy, time.
    private static String describe(AntimatterBeamRecipe recipe) {
        // getItems expands a tag input into its items.
        return List.of(recipe.antimatterType().id(), recipe.antimatterAmount(), recipe.inputIngredient().getItems(),
                recipe.inputCount(), recipe.output(), recipe.energyPerTick(), recipe.processTime()).toString();
    }

    @Test
    void dataPackRecipesLoadByTheirResolutionRulesAndTheBadOnesAreSkipped() {
        // Only three recipes load, and the pack's bad ones are skipped rather than thrown.
        assertEquals(List.of(
                // A block wins over a tag, an id over an item.
                "block_input=[overdrive:positron, 1, [1 overdrive_beam:antimatter_beam], 1, 1 minecraft:iron_ingot, 1, 1]",
                // An item wins over a block and a tag, a singular id finds the plural type, negatives are clamped.
                "free=[overdrive:antiprotons, 0, [1 minecraft:diamond], 1, 2 minecraft:gold_ingot, 0, 1]",
                // A plural id finds the singular type; a tag input lists its items.
                "metal_to_diamond=[overdrive:positron, 5, [1 minecraft:iron_ingot, 1 minecraft:gold_ingot], 2, 3 minecraft:diamond, 10, 4]"),
                RECIPES.entrySet().stream().map(e -> e.getKey() + "=" + describe(e.getValue())).toList());
    }

    @Test
    void badRecipesFailWithTheirMessage() throws Exception {
        // The replacements below match this file's exact spelling, with no spaces around the
        // colons.
        String good = Files.readString(TestWorld.pack().resolve("data/test/recipe/metal_to_diamond.json"));
        // Each case changes one part of a good recipe: from, to, the message.
        for (String[] bad : new String[][] {
                {"tag\":\"test:metals", "item\":\"minecraft:nope", "Unknown item: minecraft:nope"},
                {"positrons", "kaon", "Unknown antimatter type: overdrive:kaon"},
                {"\"tag\":\"test:metals\",", "", "An item or a tag is required"},
                {"\"id\":\"minecraft:diamond\",", "", "Unknown item: null"},
                {",\"process_time\":4", "", "No key process_time"}}) {
            // A "from" text that isn't found would leave the recipe good, and the assertion would
            // fail.
            var json = JsonParser.parseString(good.replace(bad[0], bad[1])).getAsJsonObject();
            assertEquals(bad[2], assertThrows(RuntimeException.class,
                    () -> ODBRecipeSerializers.ANTIMATTER_BEAM_SERIALIZER.get().codec().decode(json).getOrThrow()).getMessage());
        }
    }

    @Test
    void streamCodecSendsEveryPart() {
        var codec = ODBRecipeSerializers.ANTIMATTER_BEAM_SERIALIZER.get().streamCodec();
        for (AntimatterBeamRecipe recipe : RECIPES.values()) {
            // A fresh buffer each time, so one recipe's bytes never reach the next decode.
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, recipe);
            // Compared through describe, which covers every part of the recipe.
            assertEquals(describe(recipe), describe(codec.decode(buffer)));
        }
    }
}
