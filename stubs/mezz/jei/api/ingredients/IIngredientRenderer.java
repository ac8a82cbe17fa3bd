// Stand-in for JEI's ingredient renderer.
package mezz.jei.api.ingredients;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public interface IIngredientRenderer<T> {
    List<Component> getTooltip(T ingredient, TooltipFlag tooltipFlag);
}
