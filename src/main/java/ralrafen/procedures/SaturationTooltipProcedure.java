/*
 * Returns a fixed colour-coded tooltip naming the effect and its three cost lines.
 */
package ralrafen.procedures;

public class SaturationTooltipProcedure {
	public static String execute() {
		return "\u00A72Saturation:\n" + "\u00A77Disables hunger\n" + "\u00A72Cost:\n" + "- 260\u00A79E\n" + "- 56\u00A72V\n" + "- 2\u00A76H";
	}
}
