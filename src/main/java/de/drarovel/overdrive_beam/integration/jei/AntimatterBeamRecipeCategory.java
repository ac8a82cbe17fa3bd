/*
 * Shows Antimatter Beam recipes in JEI: one item input plus an optional per-tick antimatter input
 * turning into one item output, with energy, time and totals listed. The FluidRecipeCategory base
 * does layout and info-line drawing; this subclass gives it no fluid or antimatter slots, adds its
 * own in addExtraSlots, and draw paints the output label, antimatter rate and arrow on top. All
 * slots share the row at y 90.
 */
package de.drarovel.overdrive_beam.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.integration.jei.AntimatterIngredientType;
import de.drarovel.overdrive.integration.jei.FluidRecipeCategory;
import de.drarovel.overdrive.util.ODFormat;
import de.drarovel.overdrive_beam.index.ODBBlocks;
import de.drarovel.overdrive_beam.recipe.AntimatterBeamRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

public class AntimatterBeamRecipeCategory extends FluidRecipeCategory<AntimatterBeamRecipe> {

    public static final RecipeType<AntimatterBeamRecipe> TYPE =
            RecipeType.create("overdrive_beam", "antimatter_beam", AntimatterBeamRecipe.class);

    private static final int ITEM_INPUT_X = 52;
    private static final int ANTIMATTER_X = 76;
    private static final int OUTPUT_X = 130;
    private static final int ARROW_X1 = 101;
    private static final int ARROW_X2 = 127;

    public AntimatterBeamRecipeCategory(IGuiHelper guiHelper) {
        super(guiHelper, TYPE, "jei.overdrive_beam.antimatter_beam", ODBBlocks.ANTIMATTER_BEAM.get());
    }

    @Override
    protected FluidIO getFluids(AntimatterBeamRecipe recipe) {
        return new FluidIO(List.of(), null);
    }

    @Override
    protected AntimatterIO getAntimatters(AntimatterBeamRecipe recipe) {
        return new AntimatterIO(List.of(), null);
    }

    @Override
    protected void addExtraSlots(@NotNull IRecipeLayoutBuilder builder, @NotNull AntimatterBeamRecipe recipe) {
        builder.addSlot(RecipeIngredientRole.INPUT, ITEM_INPUT_X, 90).addIngredients(recipe.inputIngredient());

        AntimatterStack antimatter = recipe.antimatterStack();
        // A recipe with no antimatter type or an empty amount gets no antimatter slot, leaving a
        // gap at x 76; draw uses the same check to skip the rate text.
        if (antimatter.type() != null && !antimatter.isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, ANTIMATTER_X, 90)
                    .addIngredient(AntimatterIngredientType.INSTANCE, antimatter)
                    .setCustomRenderer(AntimatterIngredientType.INSTANCE, BeamAntimatterRenderer.INSTANCE);
        }

        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, 90).addItemStack(recipe.output());
    }

    protected int extraInputSlotX() {
        return ITEM_INPUT_X;
    }

    @Override
    public void draw(@NotNull AntimatterBeamRecipe recipe, @NotNull IRecipeSlotsView slots, @NotNull GuiGraphics graphics,
                     double mouseX, double mouseY) {
        // The base drawing comes first so the label, rate and arrow are painted over it.
        super.draw(recipe, slots, graphics, mouseX, mouseY);

        Font font = Minecraft.getInstance().font;
        graphics.drawString(font, Component.translatable("jei.overdrive.fluid.output"), OUTPUT_X, 79, 0xFF3C3C42, false);

        AntimatterStack antimatter = recipe.antimatterStack();
        if (antimatter.type() != null && !antimatter.isEmpty()) {
            // For text 30px wide the x is 76 + 9 - 15 = 70; y 111 sits 3px under the slot's bottom
            // edge at 108.
            Component rate = Component.literal(ODFormat.formatFluidPerTick(antimatter.amount()));
            // centred below the 18px antimatter slot
            graphics.drawString(font, rate, ANTIMATTER_X + 9 - font.width(rate) / 2, 111, 0xFF00506A,
                    false);
        }

        // midY 99 is the vertical centre of the 18px slots starting at y 90, so the arrow points
        // along the slot row toward the output at x 130.
        drawArrow(graphics, ARROW_X1, ARROW_X2, 99);
    }

    private static void drawArrow(GuiGraphics graphics, int x1, int x2, int midY) {
        // The 2px shaft stops 5px before x2; the loop then adds five 1px columns whose height
        // shrinks from 10px to 2px, forming a head whose tip ends at x2, here 127.
        graphics.fill(x1, midY - 1, x2 - 5, midY + 1, 0xFF3C3C42);
        for (int i = 0; i < 5; i++) {
            graphics.fill(x2 - 5 + i, midY - 5 + i, x2 - 4 + i, midY + 5 - i, 0xFF3C3C42);
        }
    }

    @Override
    protected List<InfoLine> getInfoLines(AntimatterBeamRecipe recipe) {
        List<InfoLine> lines = new ArrayList<>();
        lines.add(energy("jei.overdrive_beam.energy", ODFormat.formatEnergyPerTick(recipe.energyPerTick())));
        lines.add(value("jei.overdrive_beam.time", recipe.processTime(),
                String.format(Locale.ROOT, "%.2f", recipe.processTime() / 20.0)));
        lines.add(value("jei.overdrive_beam.total_energy", ODFormat.formatEnergy(recipe.totalEnergy())));
        lines.add(value("jei.overdrive_beam.total_antimatter", ODFormat.formatFluid(recipe.totalAntimatter())));
        return lines;
    }

    protected ItemLike[] getCatalysts() {
        return new ItemLike[]{ODBBlocks.ANTIMATTER_BEAM.get()};
    }

    /**
     * Liefert den Output eines Beam-Rezepts als {@link ItemStack}.
     */
    public static ItemStack outputOf(AntimatterBeamRecipe recipe) {
        return recipe.output();
    }
}
