/*
 * Registers one creative-mode tab that shows only the Antimatter Beam item and uses it as the
 * icon; like the other registration classes it does nothing until register attaches it to the mod
 * event bus.
 */
package de.drarovel.overdrive_beam.index;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ODBCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "overdrive_beam");

    public static final Supplier<CreativeModeTab> BEAM_TAB = CREATIVE_TABS.register(
            "overdrive_beam",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.overdrive_beam"))
                    .icon(() -> new ItemStack(ODBItems.ANTIMATTER_BEAM.get()))
                    .displayItems((parameters, output) -> output.accept(ODBItems.ANTIMATTER_BEAM.get()))
                    .build()
    );

    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
