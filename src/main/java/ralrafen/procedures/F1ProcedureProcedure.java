/*
 * The execute method has an empty body, so calling it changes nothing.
 */
package ralrafen.procedures;

public class F1ProcedureProcedure {
	public static void execute() {
	}
}
