/*
 * Draws the beam machine's container screen in three passes. renderBg paints the frame, the two
 * vertical gauges, the status area, the progress bar and the slot frames at leftPos/topPos.
 * renderLabels writes the title, status lines and captions relative to that corner. renderTooltip
 * swaps in custom tooltips when the pointer is over a gauge or the bar. Every value is read from
 * the menu and its block entity on each frame. The layout constants are shared by drawing and hit
 * testing, so moving a gauge also moves its hover area.
 */
package de.drarovel.overdrive_beam.menu;

import de.drarovel.overdrive.antimatter.Antimatter;
import de.drarovel.overdrive.client.gui.GuiStyle;
import de.drarovel.overdrive.util.ODFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Overdrive-styled screen: the vertical metric gauges (energy, antimatter) on the left,
 * a status panel with text lines on their right, and a progress bar below the panel.
 */
public class AntimatterBeamScreen extends AbstractContainerScreen<AntimatterBeamMenu> {

    /**
     * Passed as imageWidth and imageHeight below, so the base screen centers a 176 by 214 area and
     * derives leftPos and topPos from it; the background panel uses the same size.
     */
    private static final int WIDTH = 176;
    private static final int HEIGHT = 214;

    // Left metric gauges.
    private static final int FE_GAUGE_X = 8;
    /**
     * Gauge positions are offsets from the screen corner. Both gauges are 14 by 40 and sit 4
     * pixels apart, FE spanning x 8 to 22 and AM x 26 to 40, so their hover areas never overlap.
     */
    private static final int FE_GAUGE_Y = 18;
    private static final int FE_GAUGE_W = 14;
    private static final int FE_GAUGE_H = 40;
    private static final int AM_GAUGE_X = 26;
    private static final int AM_GAUGE_Y = 18;
    private static final int AM_GAUGE_W = 14;
    private static final int AM_GAUGE_H = 40;

    // Right status panel holding the text lines, and the progress bar.
    private static final int PANEL_X = 48;
    private static final int PANEL_Y = 14;
    private static final int PANEL_W = 120;
    private static final int PANEL_H = 62;
    private static final int TEXT_X = 52;
    private static final int TEXT_Y = 17;
    /**
     * The progress bar sits below the status panel, which ends at y 76, and below the Input and
     * Output captions drawn at y 80.
     */
    private static final int PROGRESS_X = 72;
    private static final int PROGRESS_Y = 97;
    private static final int PROGRESS_W = 52;
    private static final int PROGRESS_H = 8;

    public AntimatterBeamScreen(AntimatterBeamMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageWidth = WIDTH;
        this.imageHeight = HEIGHT;
        this.titleLabelY = 4;
        // Player inventory caption row; renderLabels draws playerInventoryTitle at this height.
        this.inventoryLabelY = 120;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        GuiStyle.panel(graphics, x, y, WIDTH, HEIGHT);

        // Energy gauge: stored fraction in green.
        double energyPct = menu.getMaxEnergy() > 0
                ? menu.getEnergy() / (double) menu.getMaxEnergy()
                : 0.0;
        // energyPct is 0.0 when the maximum is 0, so an unset buffer draws empty instead of
        // dividing by zero; for example, 2500 of 10000 FE passes 0.25.
        GuiStyle.metricGauge(graphics, this.font, x + FE_GAUGE_X, y + FE_GAUGE_Y,
                FE_GAUGE_W, FE_GAUGE_H, (float) energyPct, 0xFF22C55E, null);

        // Antimatter gauge for the held antimatter type.
        GuiStyle.antimatterGauge(graphics, this.font,
                menu.getBlockEntity().getAntimatterType(),
                menu.getBlockEntity().getAntimatterAmount(),
                menu.getBlockEntity().getAntimatterCapacity(),
                x + AM_GAUGE_X, y + AM_GAUGE_Y, AM_GAUGE_W, AM_GAUGE_H, null);

        // Status panel plus the progress bar.
        GuiStyle.screenArea(graphics, x + PANEL_X, y + PANEL_Y, PANEL_W, PANEL_H);

        // Guarded the same way as the energy fraction: a maximum progress of 0 gives an empty bar,
        // while 50 of 200 ticks passes 0.25.
        double progressPct = menu.getMaxProgress() > 0
                ? menu.getProgress() / (double) menu.getMaxProgress()
                : 0.0;
        // The bar color follows isActive and uses the same gray as the secondary text while idle.
        int progressColor = menu.isActive() ? 0xFF00F0FF : 0xFF9CA3AF;
        GuiStyle.hBar(graphics, x + PROGRESS_X, y + PROGRESS_Y, PROGRESS_W, PROGRESS_H,
                progressPct, progressColor);

        // Slot frames are drawn after the panel and status area, so they sit on top of the panel
        // fill.
        GuiStyle.slotFrames(graphics, this.menu, x, y);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Coordinates here are relative to the screen corner, unlike renderBg, which adds leftPos
        // and topPos itself.
        graphics.drawString(this.font, this.title, 8, this.titleLabelY, 0xFFD1D5DB, false);

        // The section-sign codes color the word itself and override the line color passed to
        // drawString.
        String status = menu.isActive() ? "§aRunning" : "§eIdle";
        // Text lines step down 10 pixels from TEXT_Y inside the status panel: status, energy,
        // antimatter, usage, progress.
        graphics.drawString(this.font, "Status: " + status, TEXT_X, TEXT_Y, 0xFFD1D5DB, false);

        graphics.drawString(this.font, "Energy: " + ODFormat.formatEnergy(menu.getEnergy()),
                TEXT_X, TEXT_Y + 10, 0xFF9CA3AF, false);

        Antimatter antimatter = menu.getBlockEntity().getAntimatterType();
        // With no antimatter type the line reads Empty in the gray text color; a held type shows
        // its display name in the highlight color.
        String antimatterLine = antimatter == null
                ? "Antimatter: Empty"
                : "Antimatter: " + antimatter.displayName().getString();
        graphics.drawString(this.font, antimatterLine,
                TEXT_X, TEXT_Y + 20, antimatter == null ? 0xFF9CA3AF : 0xFF00F0FF, false);

        String usage = "Usage: " + ODFormat.formatEnergyPerTick(menu.getEnergyPerTick());
        graphics.drawString(this.font, usage, TEXT_X, TEXT_Y + 30, 0xFF9CA3AF, false);

        // Shows raw tick counts, for example Progress: 50/200 t.
        graphics.drawString(this.font, "Progress: " + menu.getProgress() + "/" + menu.getMaxProgress() + " t",
                TEXT_X, TEXT_Y + 40, 0xFF9CA3AF, false);

        // Slot group captions.
        graphics.drawString(this.font, "FE", FE_GAUGE_X, FE_GAUGE_Y + FE_GAUGE_H + 2,
                0xFF9CA3AF, false);
        // Gauge captions sit 2 pixels under each gauge's bottom edge, at y 60.
        graphics.drawString(this.font, "AM", AM_GAUGE_X, AM_GAUGE_Y + AM_GAUGE_H + 2,
                0xFF9CA3AF, false);
        graphics.drawString(this.font, "Input", 48, 80,
                0xFF9CA3AF, false);
        graphics.drawString(this.font, "Output", 130, 80,
                0xFF9CA3AF, false);

        graphics.drawString(this.font, this.playerInventoryTitle, 8, this.inventoryLabelY,
                0xFF9CA3AF, false);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Called after super.render so the tooltip is drawn above the slots and labels.
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // Hit boxes use <= on both edges, so each covers one pixel more than its width and height;
        // with leftPos 100 the FE box spans x 108 to 122. The checks run FE, then AM, then
        // progress, and each match returns, so only one tooltip shows.
        if (mouseX >= x + FE_GAUGE_X && mouseX <= x + FE_GAUGE_X + FE_GAUGE_W
                && mouseY >= y + FE_GAUGE_Y && mouseY <= y + FE_GAUGE_Y + FE_GAUGE_H) {
            List<Component> lines = new ArrayList<>();
            lines.add(Component.literal("Energy"));
            lines.add(Component.literal(ODFormat.formatEnergyPair(menu.getEnergy(), menu.getMaxEnergy())));
            lines.add(Component.literal("Usage: " + ODFormat.formatEnergyPerTick(menu.getEnergyPerTick())));
            graphics.renderTooltip(this.font, lines, Optional.empty(), mouseX, mouseY);
            return;
        }

        if (mouseX >= x + AM_GAUGE_X && mouseX <= x + AM_GAUGE_X + AM_GAUGE_W
                && mouseY >= y + AM_GAUGE_Y && mouseY <= y + AM_GAUGE_Y + AM_GAUGE_H) {
            List<Component> lines = new ArrayList<>();
            Antimatter antimatter = menu.getBlockEntity().getAntimatterType();
            lines.add(Component.literal("Antimatter"));
            // The type name line is left out when nothing is stored, leaving only the title and
            // the amount/capacity pair.
            if (antimatter != null) {
                lines.add(antimatter.displayName());
            }
            lines.add(Component.literal(ODFormat.formatFluidPair(
                    menu.getBlockEntity().getAntimatterAmount(),
                    menu.getBlockEntity().getAntimatterCapacity())));
            graphics.renderTooltip(this.font, lines, Optional.empty(), mouseX, mouseY);
            return;
        }

        if (mouseX >= x + PROGRESS_X && mouseX <= x + PROGRESS_X + PROGRESS_W
                && mouseY >= y + PROGRESS_Y && mouseY <= y + PROGRESS_Y + PROGRESS_H) {
            List<Component> lines = new ArrayList<>();
            lines.add(Component.literal("Progress"));
            lines.add(Component.literal(menu.getProgress() + " / " + menu.getMaxProgress() + " ticks"));
            graphics.renderTooltip(this.font, lines, Optional.empty(), mouseX, mouseY);
            return;
        }

        // Outside the three custom areas, the default tooltip for a hovered slot item is shown.
        super.renderTooltip(graphics, mouseX, mouseY);
    }
}
