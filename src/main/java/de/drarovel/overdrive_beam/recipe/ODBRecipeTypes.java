package de.drarovel.overdrive_beam.recipe;

import de.drarovel.overdrive_beam.OverdriveBeam;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry for custom recipe types.
 *
 * <p>Currently registers:
 * <ul>
 *   <li>{@code overdrive_beam:antimatter_beam} — recipe type for {@link AntimatterBeamRecipe}.</li>
 * </ul>
 */
public class ODBRecipeTypes {
    /**
     * Type and serializer share the id antimatter_beam in separate registries; renaming one
     * without the other breaks lookup of existing recipe JSON.
     */
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "overdrive_beam");

    /** Recipe type for antimatter beam recipes. */
    public static final Supplier<RecipeType<AntimatterBeamRecipe>> ANTIMATTER_BEAM =
            RECIPE_TYPES.register("antimatter_beam",
                    () -> RecipeType.simple(OverdriveBeam.id("antimatter_beam")));

    /** Registers the deferred register with the given mod event bus. */
    public static void register(IEventBus modEventBus) {
        // Must run during mod construction, before registration events fire; otherwise
        // ANTIMATTER_BEAM never binds and recipe lookups fail.
        RECIPE_TYPES.register(modEventBus);
    }
}
