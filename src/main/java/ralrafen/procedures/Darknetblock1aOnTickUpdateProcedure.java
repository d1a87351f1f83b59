/*
 * Contains an empty execute method, so calling it has no effect.
 */
package ralrafen.procedures;

public class Darknetblock1aOnTickUpdateProcedure {
	public static void execute() {
	}
}
