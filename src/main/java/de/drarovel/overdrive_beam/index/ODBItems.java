/*
 * Registers the block item for the Antimatter Beam so the block can be held and placed; the block
 * supplier is read inside the factory, which runs after blocks are registered.
 */
package de.drarovel.overdrive_beam.index;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ODBItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("overdrive_beam");

    public static final Supplier<Item> ANTIMATTER_BEAM = ITEMS.register(
            "antimatter_beam",
            () -> new BlockItem(ODBBlocks.ANTIMATTER_BEAM.get(), new Item.Properties())
    );

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
