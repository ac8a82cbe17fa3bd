// Stand-in for the game's container screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {

    protected int imageWidth;
    protected int imageHeight;
    protected int titleLabelY;
    protected int inventoryLabelY;
    /**
     * Stays 0 unless a subclass sets it, whereas the game centres it in init.
     */
    protected int leftPos;
    protected int topPos;
    protected final T menu;
    protected final Font font = Minecraft.getInstance().font;
    protected final Component title;
    protected final Component playerInventoryTitle = Component.literal("Inventory");

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public T getMenu() {
        return menu;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);

    // Labels are drawn relative to the screen origin; this stand-in draws no item icons.
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        graphics.translate(leftPos, topPos);
        renderLabels(graphics, mouseX, mouseY);
        graphics.translate(-leftPos, -topPos);
    }

    /**
     * Empty here, whereas the game shows the tooltip of the item under the mouse.
     */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
