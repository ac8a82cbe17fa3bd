/*
 * Registers the mod with NeoForge: the constructor wires the common config, a setup listener,
 * every content registry and the capability providers onto the mod event bus. Registries are
 * handed the bus before any of their entries are read, and the capability providers look up the
 * beam block entity type only when the capability event fires. A client-only nested subscriber
 * links the beam menu type to its screen.
 */
package de.drarovel.overdrive_beam;

import com.mojang.logging.LogUtils;

import de.drarovel.overdrive.antimatter.ODAntimatterCapability;
import de.drarovel.overdrive_beam.config.ODBeamConfig;
import de.drarovel.overdrive_beam.index.ODBBlockEntities;
import de.drarovel.overdrive_beam.index.ODBBlocks;
import de.drarovel.overdrive_beam.index.ODBCreativeTab;
import de.drarovel.overdrive_beam.index.ODBItems;
import de.drarovel.overdrive_beam.index.ODBMenuTypes;
import de.drarovel.overdrive_beam.menu.AntimatterBeamScreen;
import de.drarovel.overdrive_beam.recipe.ODBRecipeSerializers;
import de.drarovel.overdrive_beam.recipe.ODBRecipeTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import org.slf4j.Logger;

@Mod("overdrive_beam")
public class OverdriveBeam {

    public static final String MODID = "overdrive_beam";
    private static final Logger LOGGER = LogUtils.getLogger();

    public OverdriveBeam(IEventBus modEventBus, ModContainer modContainer) {

        // The COMMON spec supplies the values that ODBeamConfig reads later, such as beam energy
        // and antimatter capacity.
        modContainer.registerConfig(ModConfig.Type.COMMON, ODBeamConfig.SPEC);
        modEventBus.addListener(this::commonSetup);

        // Register mod content.
        ODBBlocks.register(modEventBus);
        ODBBlockEntities.register(modEventBus);
        ODBItems.register(modEventBus);
        ODBCreativeTab.register(modEventBus);
        ODBMenuTypes.register(modEventBus);
        ODBRecipeTypes.register(modEventBus);
        ODBRecipeSerializers.register(modEventBus);

        // Expose the dedicated Antimatter Beam IO surface to adjacent pipes/machines.
        modEventBus.addListener(RegisterCapabilitiesEvent.class, event -> {
            // The provider ignores the side, so every face exposes the same energy buffer, item
            // handler and antimatter tank.
            event.registerBlockEntity(
                    Capabilities.EnergyStorage.BLOCK,
                    ODBBlockEntities.ANTIMATTER_BEAM.get(),
                    (blockEntity, side) -> blockEntity);
            // Pipes receive the BeamItemHandler wrapper from getItemHandler, not the raw two-slot
            // storage.
            event.registerBlockEntity(
                    Capabilities.ItemHandler.BLOCK,
                    ODBBlockEntities.ANTIMATTER_BEAM.get(),
                    (blockEntity, side) -> blockEntity.getItemHandler());
            event.registerBlockEntity(
                    ODAntimatterCapability.ANTIMATTER_HANDLER,
                    ODBBlockEntities.ANTIMATTER_BEAM.get(),
                    (blockEntity, side) -> blockEntity.getAntimatterTank());
        });
    }

    /**
     * Builds an id in this mod's namespace; for example, id("antimatter_beam") gives
     * overdrive_beam:antimatter_beam.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    /**
     * Limited to the client distribution, so the screen classes are never loaded on a dedicated
     * server.
     */
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Every opened menu of the beam type gets a new AntimatterBeamScreen that is bound to
            // it.
            event.register(ODBMenuTypes.ANTIMATTER_BEAM_MENU.get(),
                    (menu, inv, title) -> new AntimatterBeamScreen(menu, inv, title));
        }
    }
}
