/*
 * Returns a fixed colour-coded tooltip naming the effect and its two cost lines.
 */
package ralrafen.procedures;

public class SwiftnessTooltipProcedure {
	public static String execute() {
		return "\u00A72Swiftness:\n" + "\u00A77Increases movement speed\n" + "\u00A72Cost:\n" + "- 220\u00A79E\n" + "- 48\u00A72V";
	}
}
