// Stand-in for JEI's recipe slot builder.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IRecipeSlotBuilder {

    IRecipeSlotBuilder addIngredients(Ingredient ingredient);

    <T> IRecipeSlotBuilder addIngredient(IIngredientType<T> ingredientType, T ingredient);

    IRecipeSlotBuilder addIngredientsUnsafe(List<?> ingredients);

    IRecipeSlotBuilder addItemStack(ItemStack itemStack);

    <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> ingredientType, IIngredientRenderer<T> ingredientRenderer);
}
