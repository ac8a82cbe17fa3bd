/*
 * Runs the beam mod end to end outside a game. It loads the mod for the client and installs a
 * fresh level with recipes from the given folder or example/data. Two beams are placed side by
 * side, and the first gets energy, positrons and iron through the capabilities that pipes use. The
 * level ticks until the second beam receives output. Then a right-click opens the first beam's
 * screen, whose rendering is saved. Finally the JEI plugin runs against a recording JEI, and each
 * beam recipe's slots and texts are printed.
 */
import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.antimatter.ODAntimatterCapability;
import de.drarovel.overdrive.antimatter.ODAntimatters;
import de.drarovel.overdrive_beam.OverdriveBeam;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.index.ODBBlocks;
import de.drarovel.overdrive_beam.integration.jei.AntimatterBeamRecipeCategory;
import de.drarovel.overdrive_beam.integration.jei.ODBJeiPlugin;
import de.drarovel.overdrive_beam.recipe.AntimatterBeamRecipe;

import java.nio.file.Path;

import javax.imageio.ImageIO;

import mezz.jei.library.RecordingJei;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

/** The host's part: load the mod as the client does, feed a beam as pipes do, open its screen, run JEI. */
public class BeamExample {

    public static void main(String[] args) throws Exception {
        ModLoader.load(OverdriveBeam.class, Dist.CLIENT);
        // The new level is also installed as the client level, because the JEI plugin reads its
        // recipes from Minecraft.getInstance().level and the screen is reached through the same
        // instance.
        Level level = Minecraft.getInstance().level = new Level(false);
        // Recipes must be in the recipe manager before the JEI run below lists them.
        level.getRecipeManager().load(Path.of(args.length > 0 ? args[0] : "example/data"));

        // Output goes on into a second beam east of the first.
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockPos east = pos.relative(Direction.EAST);
        // Both blocks are placed before any feeding, so each position already holds a beam entity
        // when the capability lookups and casts below run.
        level.setBlockAndUpdate(pos, ODBBlocks.ANTIMATTER_BEAM.get().defaultBlockState());
        level.setBlockAndUpdate(east, ODBBlocks.ANTIMATTER_BEAM.get().defaultBlockState());
        // false carries the transfer out rather than simulating it; the capacity is 10,000,000 FE,
        // so all 10,000 FE are taken.
        level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.UP).receiveEnergy(10_000, false);
        level.getCapability(ODAntimatterCapability.ANTIMATTER_HANDLER, pos, Direction.UP)
                .fill(new AntimatterStack(ODAntimatters.get(ResourceLocation.parse("overdrive:positron")), 1000), false);
        // Slot 0 is the input; the pipe-facing handler hands back anything offered to slot 1
        // untouched.
        level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP).insertItem(0, new ItemStack(Items.IRON_INGOT, 5), false);

        AntimatterBeamEntity beam = (AntimatterBeamEntity) level.getBlockEntity(pos);
        AntimatterBeamEntity neighbour = (AntimatterBeamEntity) level.getBlockEntity(east);
        int ticks = 0;
        // Stops as soon as the east beam has an input, which only the first beam pushing its
        // output can give it; the 1000-tick cap ends the loop if no push happens, for example with
        // auto-push switched off.
        for (; neighbour.getInputStack().isEmpty() && ticks < 1000; ticks++) {
            level.tickBlockEntities();
        }
        System.out.printf("After %d ticks: %d FE, %d %s, input %s, output %s, progress %d/%d; neighbour input %s%n",
                ticks, beam.getEnergy(), beam.getAntimatterAmount(), beam.getAntimatterType().id(), beam.getInputStack(),
                beam.getOutputStack(), beam.getProgress(), beam.getMaxProgress(), neighbour.getInputStack());

        // A right-click opens the screen, drawn with the energy gauge hovered.
        level.getBlockState(pos).useWithoutItem(level, new Player(level, east), new BlockHitResult(pos));
        // The canvas records drawn text as well as pixels: drawnText holds the labels and then the
        // tooltip of the hovered area.
        GuiGraphics screen = new GuiGraphics(176, 214);
        Minecraft.getInstance().screen.render(screen, 14, 30, 0);
        // The path is relative to the working directory.
        ImageIO.write(screen.image, "png", Path.of("target", "antimatter_beam_screen.png").toFile());
        System.out.println("Screen, also in target/antimatter_beam_screen.png: " + screen.drawnText);

        // Loading runs the plugin's registration calls, so categories, recipes and catalysts are
        // filled in afterwards.
        RecordingJei jei = RecordingJei.load(new ODBJeiPlugin());
        // The plugin registers one category, so index 0 is the beam category.
        AntimatterBeamRecipeCategory category = (AntimatterBeamRecipeCategory) jei.categories.get(0);
        for (Object recipe : jei.recipes.get(AntimatterBeamRecipeCategory.TYPE)) {
            RecordingJei.Layout layout = new RecordingJei.Layout();
            GuiGraphics page = new GuiGraphics(180, 130);
            // With a null focus, each slot the category adds is recorded in layout.slots.
            category.setRecipe(layout, (AntimatterBeamRecipe) recipe, null);
            // The texts drawn at offset (0, 0) end up in page.drawnText, in drawing order.
            category.draw((AntimatterBeamRecipe) recipe, null, page, 0, 0);
            System.out.println("JEI " + category.getTitle() + " " + jei.catalysts.values() + ": " + layout.slots + " " + page.drawnText);
        }
    }
}
