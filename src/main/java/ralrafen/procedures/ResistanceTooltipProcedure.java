/*
 * Returns a fixed colour-coded tooltip naming the upgrade's effect and its three cost lines.
 */
package ralrafen.procedures;

public class ResistanceTooltipProcedure {
	public static String execute() {
		return "\u00A72Resistance:\n" + "\u00A77Partly protects from incoming damage\n" + "\u00A72Cost:\n" + "- 400\u00A79E\n" + "- 96\u00A72V\n" + "- 8\u00A76H";
	}
}
