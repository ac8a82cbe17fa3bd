// Replacement for the base mod's antimatter registry: two types, one spelt singular and one plural.
package de.drarovel.overdrive.antimatter;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ODAntimatters {

    private static final Map<ResourceLocation, Antimatter> TYPES = Stream.of(
                    new Antimatter(ResourceLocation.fromNamespaceAndPath("overdrive", "positron"), Component.literal("Positron")),
                    new Antimatter(ResourceLocation.fromNamespaceAndPath("overdrive", "antiprotons"), Component.literal("Antiprotons")))
            .collect(Collectors.toMap(Antimatter::id, Function.identity()));

    public static Antimatter get(ResourceLocation id) {
        return TYPES.get(id);
    }
}
