// Replacement for the base mod's JEI antimatter renderer.
package de.drarovel.overdrive.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

public abstract class AntimatterIngredientRenderer implements IIngredientRenderer<AntimatterStack> {
}
