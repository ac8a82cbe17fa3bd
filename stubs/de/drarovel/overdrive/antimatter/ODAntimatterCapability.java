// Replacement for the base mod's antimatter capability.
package de.drarovel.overdrive.antimatter;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

public final class ODAntimatterCapability {
    public static final BlockCapability<AntimatterTank, Direction> ANTIMATTER_HANDLER =
            BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("overdrive", "antimatter_handler"), AntimatterTank.class);
}
