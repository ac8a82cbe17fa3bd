// Replacement for the base mod's JEI antimatter renderer: the type's name and the amount.
package de.drarovel.overdrive.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.util.ODFormat;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class AntimatterIngredientRenderer implements IIngredientRenderer<AntimatterStack> {

    @Override
    public List<Component> getTooltip(AntimatterStack stack, TooltipFlag flag) {
        return List.of(stack.type().displayName(), Component.literal(ODFormat.formatFluid(stack.amount())));
    }
}
