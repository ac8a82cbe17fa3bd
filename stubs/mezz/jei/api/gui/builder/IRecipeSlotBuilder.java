// Stand-in for JEI's recipe slot builder.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IRecipeSlotBuilder {

    IRecipeSlotBuilder addIngredientsUnsafe(List<?> ingredients);

    <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> ingredientType, IIngredientRenderer<T> ingredientRenderer);

    default IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
        return addIngredientsUnsafe(ingredient.getItems());
    }

    /**
     * Ignores the ingredient type, which JEI uses to classify the value.
     */
    default <T> IRecipeSlotBuilder addIngredient(IIngredientType<T> ingredientType, T ingredient) {
        return addIngredientsUnsafe(List.of(ingredient));
    }

    default IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
        return addIngredientsUnsafe(List.of(itemStack));
    }
}
