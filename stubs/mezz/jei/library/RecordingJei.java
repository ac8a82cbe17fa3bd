// Stand-in for JEI's plugin loading: runs a plugin's registrations and records them, and records a category's slot layout.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class RecordingJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

    /**
     * Runs just the category, recipe and catalyst steps, in JEI's relative order; JEI also calls
     * the plugin's other registration methods.
     */
    public static RecordingJei load(IModPlugin plugin) {
        RecordingJei jei = new RecordingJei();
        plugin.registerCategories(jei);
        plugin.registerRecipes(jei);
        plugin.registerRecipeCatalysts(jei);
        return jei;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        // A second call for the same type replaces the earlier list here, whereas JEI adds to the
        // recipes already registered.
        recipes.put(recipeType, added);
    }

    @Override
    public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(ingredient));
        }
    }

    public static class Layout implements IRecipeLayoutBuilder {
        public final List<Slot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role + " at (" + x + ", " + y + ")");
            slots.add(slot);
            return slot;
        }
    }

    public static class Slot implements IRecipeSlotBuilder {
        private final String place;
        private final List<Object> ingredients = new ArrayList<>();
        public IIngredientRenderer<?> renderer;

        Slot(String place) {
            this.place = place;
        }

        @Override
        public IRecipeSlotBuilder addIngredientsUnsafe(List<?> added) {
            ingredients.addAll(added);
            return this;
        }

        @Override
        public <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> ingredientType, IIngredientRenderer<T> ingredientRenderer) {
            renderer = ingredientRenderer;
            return this;
        }

        @Override
        public String toString() {
            return place + ": " + ingredients;
        }
    }
}
