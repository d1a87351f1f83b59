/*
 * Returns a fixed colour-coded tooltip naming the effect and its three cost lines.
 */
package ralrafen.procedures;

public class StrengthTooltipProcedure {
	public static String execute() {
		return "\u00A72Strength:\n" + "\u00A77Increases your melee damage\n" + "\u00A72Cost:\n" + "- 320\u00A79E\n" + "- 80\u00A72V\n" + "- 6\u00A76H";
	}
}
