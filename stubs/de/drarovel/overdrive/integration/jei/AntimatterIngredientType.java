// Replacement for the base mod's JEI ingredient type of antimatter.
package de.drarovel.overdrive.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;

import mezz.jei.api.ingredients.IIngredientType;

public final class AntimatterIngredientType implements IIngredientType<AntimatterStack> {
    public static final AntimatterIngredientType INSTANCE = new AntimatterIngredientType();
}
