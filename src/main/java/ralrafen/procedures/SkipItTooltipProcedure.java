/*
 * Returns a fixed colour-coded tooltip naming the effect and its two cost lines.
 */
package ralrafen.procedures;

public class SkipItTooltipProcedure {
	public static String execute() {
		return "\u00A72Skip It:\n" + "\u00A77Skips the Ralrafen transfer process\n" + "\u00A72Cost:\n" + "- 180\u00A79E\n" + "- 40\u00A72V";
	}
}
