/*
 * Registers the Antimatter Beam's menu type through a deferred register that register attaches to
 * the mod event bus.
 */
package de.drarovel.overdrive_beam.index;

import de.drarovel.overdrive_beam.menu.AntimatterBeamMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ODBMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "overdrive_beam");
    public static final Supplier<MenuType<AntimatterBeamMenu>> ANTIMATTER_BEAM_MENU = MENUS.register(
            "antimatter_beam",
            () -> IMenuTypeExtension.create(AntimatterBeamMenu::new)
    );

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
