/*
 * Returns the fixed Mobile tooltip text, with its cost of 750 E, 200 V and 18 H.
 */
package ralrafen.procedures;

public class MobileTooltipProcedure {
	public static String execute() {
		return "§2Mobile:\n§7Enables the use of Mobile Terminal within a 100 block radius from the Virtual Machine\n§2Cost:\n- 750§9E\n- 200§2V\n- 18§6H";
	}
}
