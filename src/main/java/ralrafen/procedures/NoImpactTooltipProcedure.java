/*
 * Returns the fixed No Impact tooltip text, with its cost of 500 E, 120 V and 10 H.
 */
package ralrafen.procedures;

public class NoImpactTooltipProcedure {
	public static String execute() {
		return "§2No Impact:\n§7Disables fall impact\n§2Cost:\n- 500§9E\n- 120§2V\n- 10§6H";
	}
}
