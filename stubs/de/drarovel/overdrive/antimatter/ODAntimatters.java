// Replacement for the base mod's antimatter registry: two types, one spelt singular and one plural.
package de.drarovel.overdrive.antimatter;

import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ODAntimatters {

    private static final List<Antimatter> TYPES = Stream.of("Positron", "Antiprotons").map(name -> new Antimatter(
            ResourceLocation.fromNamespaceAndPath("overdrive", name.toLowerCase(Locale.ROOT)), Component.literal(name))).toList();

    public static Antimatter get(ResourceLocation id) {
        return TYPES.stream().filter(type -> type.id().equals(id)).findFirst().orElse(null);
    }
}
