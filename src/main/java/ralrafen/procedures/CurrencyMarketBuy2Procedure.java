/*
 * Declares an execute hook whose body only assigns a local, so calling it has no effect.
 */
package ralrafen.procedures;

public class CurrencyMarketBuy2Procedure {
	public static void execute() {

		double test = 0;
	}
}
