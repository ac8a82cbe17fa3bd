package de.drarovel.overdrive_beam.recipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry for custom recipe serializers.
 *
 * <p>Currently registers:
 * <ul>
 *   <li>{@code overdrive_beam:antimatter_beam} — serializer for {@link AntimatterBeamRecipe}.</li>
 * </ul>
 */
public class ODBRecipeSerializers {
    /**
     * The namespace must match the one used by the recipe type register, so both entries resolve
     * under overdrive_beam:antimatter_beam and recipes find their serializer.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "overdrive_beam");

    /** Serializer for {@link AntimatterBeamRecipe}. */
    public static final Supplier<RecipeSerializer<AntimatterBeamRecipe>> ANTIMATTER_BEAM_SERIALIZER =
            RECIPE_SERIALIZERS.register("antimatter_beam", AntimatterBeamRecipeSerializer::new);

    /** Registers the deferred register with the given mod event bus. */
    public static void register(IEventBus modEventBus) {
        // Entries are only created when the bus fires registration, so calling this after that
        // event leaves the suppliers unbound and get() fails.
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
