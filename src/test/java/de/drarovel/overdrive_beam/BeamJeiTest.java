/*
 * Checks the JEI side of the beam against a recording JEI. It covers what the plugin registers,
 * the slot layout the category builds for a recipe with and without antimatter, and the texts and
 * tooltips it draws. The world and JEI are loaded once for all tests, and each test picks its
 * recipes by antimatter amount.
 */
package de.drarovel.overdrive_beam;

import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive_beam.integration.jei.AntimatterBeamRecipeCategory;
import de.drarovel.overdrive_beam.integration.jei.BeamAntimatterRenderer;
import de.drarovel.overdrive_beam.integration.jei.ODBJeiPlugin;
import de.drarovel.overdrive_beam.recipe.AntimatterBeamRecipe;

import java.util.List;

import mezz.jei.library.RecordingJei;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Recipe test:metal_to_diamond uses 5 antimatter a tick, test:free none. */
class BeamJeiTest {

    /**
     * Shared by all tests; none of them changes it.
     */
    private static RecordingJei jei;
    private static AntimatterBeamRecipeCategory category;

    @BeforeAll
    static void load() throws Exception {
        // The plugin reads recipes from the client level, so the world has to be started before
        // JEI loads.
        TestWorld.start();
        jei = RecordingJei.load(new ODBJeiPlugin());
        category = (AntimatterBeamRecipeCategory) jei.categories.get(0);
    }

    /**
     * Returns the first registered recipe with that amount and throws if there is none: 5 picks
     * metal_to_diamond, 0 picks free.
     */
    private static AntimatterBeamRecipe recipe(int antimatterAmount) {
        return jei.recipes.get(AntimatterBeamRecipeCategory.TYPE).stream().map(AntimatterBeamRecipe.class::cast)
                .filter(r -> r.antimatterAmount() == antimatterAmount).findFirst().orElseThrow();
    }

    @Test
    void pluginRegistersTheCategoryRecipesAndCatalyst() {
        assertEquals(1, jei.categories.size());
        assertEquals("overdrive_beam:antimatter_beam Antimatter Beam", category.getRecipeType().getUid() + " " + category.getTitle());
        // The three test recipes: block_input, free and metal_to_diamond.
        assertEquals(3, jei.recipes.get(AntimatterBeamRecipeCategory.TYPE).size());
        assertEquals("[1 overdrive_beam:antimatter_beam]", jei.catalysts.get(AntimatterBeamRecipeCategory.TYPE).toString());
    }

    @Test
    void layoutHasTheAntimatterSlotOnlyWhenAntimatterIsUsed() {
        RecordingJei.Layout layout = new RecordingJei.Layout();
        category.setRecipe(layout, recipe(5), null);
        // The antimatter slot at (76, 90) sits between input and output and carries the per-tick
        // amount, 5.
        assertEquals("[INPUT at (52, 90): [1 minecraft:iron_ingot, 1 minecraft:gold_ingot], INPUT at (76, 90): "
                + "[AntimatterStack[type=" + TestWorld.POSITRON + ", amount=5]], OUTPUT at (130, 90): [3 minecraft:diamond]]", layout.slots.toString());
        assertSame(BeamAntimatterRenderer.INSTANCE, layout.slots.get(1).renderer);

        layout = new RecordingJei.Layout();
        category.setRecipe(layout, recipe(0), null);
        // With no antimatter the middle slot is left out.
        assertEquals("[INPUT at (52, 90): [1 minecraft:diamond], OUTPUT at (130, 90): [2 minecraft:gold_ingot]]", layout.slots.toString());
    }

    @Test
    void textsGiveTheRatesTotalsAndTooltip() {
        // Totals are rate times ticks: 10 FE x 4 = 40 FE and 5 mB x 4 = 20 mB, and 4 ticks at 20 a
        // second give 0.20 s.
        assertEquals(List.of("Energy: 10 FE/t", "Time: 4 t (0.20 s)", "Total energy: 40 FE", "Total antimatter: 20 mB",
                "jei.overdrive.fluid.output", "5 mB/t"), draw(recipe(5)));
        List<String> free = draw(recipe(0));
        assertEquals("[Energy: 0 FE/t, Time: 1 t (0.05 s)]", free.subList(0, 2).toString());
        // The free recipe draws five lines against six for metal_to_diamond.
        assertEquals(5, free.size());
        assertEquals("[Positron, 5 mB/t per tick]",
                BeamAntimatterRenderer.INSTANCE.getTooltip(new AntimatterStack(TestWorld.POSITRON, 5), TooltipFlag.NORMAL).toString());
        // A stack with no type falls back to the empty-type text.
        assertEquals("[jei.overdrive.antimatter.type.empty]",
                BeamAntimatterRenderer.INSTANCE.getTooltip(new AntimatterStack(null, 0), TooltipFlag.NORMAL).toString());
    }

    /**
     * Draws on a fresh canvas of the same 180 by 130 size the example uses.
     */
    private static List<String> draw(AntimatterBeamRecipe recipe) {
        GuiGraphics graphics = new GuiGraphics(180, 130);
        category.draw(recipe, null, graphics, 0, 0);
        return graphics.drawnText;
    }
}
