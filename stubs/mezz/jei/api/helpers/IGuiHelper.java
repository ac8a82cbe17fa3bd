// Stand-in for JEI's GUI helper.
package mezz.jei.api.helpers;

public interface IGuiHelper {
}
