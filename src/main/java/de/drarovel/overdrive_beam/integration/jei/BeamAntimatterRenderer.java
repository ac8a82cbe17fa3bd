package de.drarovel.overdrive_beam.integration.jei;

import de.drarovel.overdrive.antimatter.AntimatterStack;
import de.drarovel.overdrive.integration.jei.AntimatterIngredientRenderer;
import de.drarovel.overdrive.util.ODFormat;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

/**
 * Tooltip renderer for the antimatter fluid slot of the Antimatter Beam.
 * One-way input: just the type + the amount consumed per tick.
 */
public class BeamAntimatterRenderer extends AntimatterIngredientRenderer {

    public static final BeamAntimatterRenderer INSTANCE = new BeamAntimatterRenderer();

    @Override
    public List<Component> getTooltip(AntimatterStack stack, TooltipFlag flag) {
        // A null stack or type shows the "empty" key instead of throwing.
        if (stack == null || stack.type() == null) {
            return List.of(Component.translatable("jei.overdrive.antimatter.type.empty"));
        }
        // Shows two lines: the type name, then the per-tick consumption.
        return List.of(
                stack.type().displayName(),
                Component.translatable("jei.overdrive_beam.antimatter_per_tick",
                        ODFormat.formatFluidPerTick(stack.amount()))
        );
    }
}
