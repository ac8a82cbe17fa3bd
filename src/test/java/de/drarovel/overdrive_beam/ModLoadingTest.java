/*
 * Loads the mod through TestWorld and checks three results: the common setup printed its greeting
 * to standard error; the block, item, block entity type, menu, recipe type and recipe serializer
 * all sit in the game's built-in registries under the one id antimatter_beam; and the mod's
 * creative tab lists just the beam.
 */
package de.drarovel.overdrive_beam;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive_beam.index.ODBBlockEntities;
import de.drarovel.overdrive_beam.index.ODBBlocks;
import de.drarovel.overdrive_beam.index.ODBItems;
import de.drarovel.overdrive_beam.index.ODBMenuTypes;
import de.drarovel.overdrive_beam.recipe.ODBRecipeSerializers;
import de.drarovel.overdrive_beam.recipe.ODBRecipeTypes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    @Test
    void loadingRegistersTheBeamAndRunsSetup() throws Exception {
        // System.err is swapped for a buffer only around start and restored in finally, so later
        // output goes back to the console even if loading throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            TestWorld.start();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("HELLO FROM COMMON SETUP"), log::toString);

        var id = OverdriveBeam.id("antimatter_beam");
        assertEquals(List.of(ODBBlocks.ANTIMATTER_BEAM.get(), ODBItems.ANTIMATTER_BEAM.get(), ODBBlockEntities.ANTIMATTER_BEAM.get(),
                ODBMenuTypes.ANTIMATTER_BEAM_MENU.get(), ODBRecipeTypes.ANTIMATTER_BEAM.get(), ODBRecipeSerializers.ANTIMATTER_BEAM_SERIALIZER.get()),
                List.of(BLOCK.get(id), ITEM.get(id), BLOCK_ENTITY_TYPE.get(id), MENU.get(id), RECIPE_TYPE.get(id), RECIPE_SERIALIZER.get(id)));
        assertEquals("[1 overdrive_beam:antimatter_beam]", CREATIVE_MODE_TAB.get(OverdriveBeam.id("overdrive_beam")).getDisplayItems().toString());
    }
}
