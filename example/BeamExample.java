import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.antimatter.ODAntimatterCapability;
import de.drarovel.overdrive.antimatter.ODAntimatters;
import de.drarovel.overdrive_beam.OverdriveBeam;
import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.index.ODBBlocks;
import de.drarovel.overdrive_beam.integration.jei.ODBJeiPlugin;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import mezz.jei.api.recipe.category.IRecipeCategory;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

/**
 * Plays the host's part once: loads the mod as the client does, loads a data pack, runs a beam
 * fed as pipes would, opens its screen and runs the JEI plugin.
 */
public class BeamExample {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        ModLoader.load(OverdriveBeam.class, Dist.CLIENT);

        Level level = new Level(false);
        level.getRecipeManager().load(Path.of(args.length > 0 ? args[0] : "example/data"));
        Minecraft.getInstance().level = level;
        System.out.println("Recipes loaded: " + level.getRecipeManager().getRecipes().size());

        // A beam, and a second beam east of it that takes the first one's output.
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = ODBBlocks.ANTIMATTER_BEAM.get().defaultBlockState();
        level.setBlockAndUpdate(pos, state);
        level.setBlockAndUpdate(pos.relative(Direction.EAST), state);
        AntimatterBeamEntity beam = (AntimatterBeamEntity) level.getBlockEntity(pos);
        AntimatterBeamEntity neighbour = (AntimatterBeamEntity) level.getBlockEntity(pos.relative(Direction.EAST));

        // Pipes feed energy, antimatter and input items.
        level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.UP).receiveEnergy(10_000, false);
        level.getCapability(ODAntimatterCapability.ANTIMATTER_HANDLER, pos, Direction.UP).fill(
                new AntimatterStack(ODAntimatters.get(ResourceLocation.fromNamespaceAndPath("overdrive", "positron")), 1000), false);
        level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP).insertItem(0, new ItemStack(Items.IRON_INGOT, 5), false);

        int ticks = 0;
        while (neighbour.getInputStack().isEmpty() && ticks < 1000) {
            level.tickBlockEntities();
            ticks++;
        }
        System.out.printf("After %d ticks: energy %d, antimatter %d %s, input %s, output %s, progress %d/%d, active %s%n",
                ticks, beam.getEnergy(), beam.getAntimatterAmount(), beam.getAntimatterType().id(), beam.getInputStack(),
                beam.getOutputStack(), beam.getProgress(), beam.getMaxProgress(), beam.isActive());
        System.out.println("Neighbour input: " + neighbour.getInputStack());

        // A player's right-click opens the menu; the client screen is drawn with the energy gauge hovered.
        Player player = new Player(level, pos.relative(Direction.UP));
        state.useWithoutItem(level, player, new BlockHitResult(pos));
        GuiGraphics graphics = new GuiGraphics(176, 214);
        Minecraft.getInstance().screen.render(graphics, 14, 30, 0);
        Path png = Path.of("target", "antimatter_beam_screen.png");
        Files.createDirectories(png.getParent());
        ImageIO.write(graphics.image, "png", png.toFile());
        System.out.println("Screen " + Minecraft.getInstance().screen.getClass().getSimpleName() + " written to " + png
                + ", text: " + graphics.drawnText);

        RecordingJei jei = RecordingJei.load(new ODBJeiPlugin());
        for (IRecipeCategory<?> category : jei.categories) {
            System.out.println("JEI category " + category.getRecipeType().getUid() + " '" + category.getTitle().getString()
                    + "', catalysts " + jei.catalysts.get(category.getRecipeType()));
            for (Object recipe : jei.recipes.get(category.getRecipeType())) {
                RecordingJei.Layout layout = new RecordingJei.Layout();
                ((IRecipeCategory<Object>) category).setRecipe(layout, recipe, null);
                GuiGraphics page = new GuiGraphics(180, 130);
                ((IRecipeCategory<Object>) category).draw(recipe, null, page, 0, 0);
                System.out.println("  slots " + layout.slots + "\n  text " + page.drawnText);
            }
        }
    }
}
