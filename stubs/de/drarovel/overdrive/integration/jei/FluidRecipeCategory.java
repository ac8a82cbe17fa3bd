// Replacement for the base mod's JEI category: fluid and antimatter columns, extra slots, and info lines on top.
package de.drarovel.overdrive.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public abstract class FluidRecipeCategory<T> implements IRecipeCategory<T> {

    private final RecipeType<T> recipeType;
    private final Component title;

    protected FluidRecipeCategory(IGuiHelper guiHelper, RecipeType<T> recipeType, String titleKey, ItemLike icon) {
        this.recipeType = recipeType;
        this.title = Component.translatable(titleKey);
    }

    @Override
    public RecipeType<T> getRecipeType() {
        return recipeType;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    protected abstract FluidIO getFluids(T recipe);

    protected abstract AntimatterIO getAntimatters(T recipe);

    protected abstract List<InfoLine> getInfoLines(T recipe);

    protected void addExtraSlots(IRecipeLayoutBuilder builder, T recipe) {
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses) {
        FluidIO fluids = getFluids(recipe);
        AntimatterIO antimatters = getAntimatters(recipe);
        column(builder, 4, fluids.inputs(), fluids.output());
        column(builder, 26, antimatters.inputs(), antimatters.output());
        addExtraSlots(builder, recipe);
    }

    // Inputs go down the column, the output sits at its foot.
    private static void column(IRecipeLayoutBuilder builder, int x, List<?> inputs, Object output) {
        for (int i = 0; i < inputs.size(); i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, x, 50 + 20 * i).addIngredientsUnsafe(List.of(inputs.get(i)));
        }
        if (output != null) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, x, 110).addIngredientsUnsafe(List.of(output));
        }
    }

    @Override
    public void draw(T recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
        List<InfoLine> lines = getInfoLines(recipe);
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(Minecraft.getInstance().font, lines.get(i).text(), 4, 4 + 10 * i, lines.get(i).color(), false);
        }
    }

    protected InfoLine energy(String key, String value) {
        return new InfoLine(Component.translatable(key, value), 0xFF15803D);
    }

    protected InfoLine value(String key, Object... args) {
        return new InfoLine(Component.translatable(key, args), 0xFF3C3C42);
    }

    public record FluidIO(List<?> inputs, Object output) {
    }

    public record AntimatterIO(List<AntimatterStack> inputs, AntimatterStack output) {
    }

    public record InfoLine(Component text, int color) {
    }
}
