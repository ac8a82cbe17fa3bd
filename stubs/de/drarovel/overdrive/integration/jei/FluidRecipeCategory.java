// Replacement for the base mod's JEI category.
package de.drarovel.overdrive.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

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

    // Fluid inputs, then antimatter inputs, go down the left; the outputs sit at the foot.
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses) {
        FluidIO fluids = getFluids(recipe);
        AntimatterIO antimatters = getAntimatters(recipe);
        int y = 50;
        for (Object input : Stream.concat(fluids.inputs().stream(), antimatters.inputs().stream()).toList()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 4, y += 20).addIngredientsUnsafe(List.of(input));
        }
        for (Object output : Stream.of(fluids.output(), antimatters.output()).filter(Objects::nonNull).toList()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 26, y += 20).addIngredientsUnsafe(List.of(output));
        }
        addExtraSlots(builder, recipe);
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
