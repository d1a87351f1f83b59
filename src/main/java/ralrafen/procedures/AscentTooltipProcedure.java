package ralrafen.procedures;

/**
 * Section-sign codes colour the lines; cost is 900 E, 240 V and 24 H.
 */
public class AscentTooltipProcedure {
	public static String execute() {
		return ("\u00A72Ascent:" + "\n" + "\u00A77Enables flying mode" + "\n" + "\u00A72Cost:" + "\n" + "- " + +900 + ("\u00A79" + "E") + "\n" + "- " + +240 + ("\u00A72" + "V") + "\n" + "- " + +24 + ("\u00A76" + "H"));
	}
}
