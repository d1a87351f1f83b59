/*
 * Declares an execute hook with an empty body, so calling it has no effect.
 */
package ralrafen.procedures;

public class DigitalEmeraldNumberDisplayProcedure {
	public static void execute() {

	}
}
