// Replacement for the base mod's antimatter type.
package de.drarovel.overdrive.antimatter;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Antimatter(ResourceLocation id, Component displayName) {
}
