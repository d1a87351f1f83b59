/*
 * Buys the nourished upgrade for a player who holds at least 100 credits and doesn't own it yet.
 * It deducts 100 credits, sets the upgrade flag and syncs each change to the player. Without the
 * capability, the reads see a fresh variables object and both writes are skipped, so nothing
 * changes.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class NourishedUpgradeButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalrafenModVariables.PlayerVariables())).CreditNumber >= 100
				&& !(entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalrafenModVariables.PlayerVariables())).NourishedUpgrade) {
			{
				// The new balance is computed before writing. For example, 130 credits become 30,
				// and the flag check above keeps a second press from charging again.
				double _setval = (entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalrafenModVariables.PlayerVariables())).CreditNumber - 100;
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CreditNumber = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.NourishedUpgrade = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
