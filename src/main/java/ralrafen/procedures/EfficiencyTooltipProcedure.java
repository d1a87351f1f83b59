/*
 * Returns the fixed Efficiency tooltip text, with its cost of 250 E and 48 V.
 */
package ralrafen.procedures;

public class EfficiencyTooltipProcedure {
	public static String execute() {
		return "§2Efficiency:\n§7Increases mining speed\n§2Cost:\n- 250§9E\n- 48§2V";
	}
}
