/*
 * Registers the beam with JEI: one recipe category, every beam recipe in the client level's recipe
 * manager, and the catalysts that the category names. The category is created during category
 * registration and kept in a field, so catalyst registration relies on registerCategories having
 * run first.
 */
package de.drarovel.overdrive_beam.integration.jei;

import de.drarovel.overdrive_beam.OverdriveBeam;
import de.drarovel.overdrive_beam.recipe.ODBRecipeTypes;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;

/**
 * JEI entry point: the beam category, the beam recipes of the client level and the beam as
 * catalyst.
 */
@JeiPlugin
public class ODBJeiPlugin implements IModPlugin {

    /**
     * Null until registerCategories runs; registerRecipeCatalysts reads it.
     */
    private AntimatterBeamRecipeCategory category;

    @Override
    public ResourceLocation getPluginUid() {
        return OverdriveBeam.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        category = new AntimatterBeamRecipeCategory(registration.getJeiHelpers().getGuiHelper());
        registration.addRecipeCategories(category);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The client level must already be set when this runs; the holders are unwrapped to bare
        // recipes, the type the category works with.
        registration.addRecipes(AntimatterBeamRecipeCategory.TYPE, Minecraft.getInstance().level.getRecipeManager()
                .getAllRecipesFor(ODBRecipeTypes.ANTIMATTER_BEAM.get()).stream().map(RecipeHolder::value).toList());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        for (ItemLike catalyst : category.getCatalysts()) {
            registration.addRecipeCatalyst(catalyst, AntimatterBeamRecipeCategory.TYPE);
        }
    }
}
