/*
 * Does nothing: execute takes no arguments and returns at once.
 */
package ralrafen.procedures;

public class F1Procedure {
	public static void execute() {
	}
}
