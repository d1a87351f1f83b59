/*
 * Makes three world-wide prices drift at random, driven by player ticks. On each call, VoltPrice,
 * HexPrice and EchoPrice each have their own 0.5% chance of being scaled by a factor between 0.995
 * and 1.005. A changed value is marked for syncing right after it is written.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;
import ralrafen.network.RalrafenModVariables.MapVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CurrencyPriceFluctuationProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level());
	}

	/**
	 * Lets callers outside the tick event run one fluctuation step, with no event attached.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (Math.random() < 0.005) {
			{
				MapVariables _vars = MapVariables.get(world);
				// Mth.nextDouble gives a value from -0.005 up to, but not including, 0.005. For
				// example, a price of 100 with a draw of -0.004 becomes 100 - 0.4 = 99.6. The step
				// is proportional to the price, so a price of 0 stays at 0 and a price never
				// changes sign.
				_vars.VoltPrice = RalrafenModVariables.MapVariables.get(world).VoltPrice + (Mth.nextDouble(RandomSource.create(), -0.005, 0.005) * MapVariables.get(world).VoltPrice);
				_vars.markSyncDirty();
			}
		}
		if (Math.random() < 0.005) {
			{
				MapVariables _vars = MapVariables.get(world);
				_vars.HexPrice = RalrafenModVariables.MapVariables.get(world).HexPrice + (Mth.nextDouble(RandomSource.create(), -0.005, 0.005) * MapVariables.get(world).HexPrice);
				_vars.markSyncDirty();
			}
		}
		if (Math.random() < 0.005) {
			{
				MapVariables _vars = MapVariables.get(world);
				_vars.EchoPrice = RalrafenModVariables.MapVariables.get(world).EchoPrice + (Mth.nextDouble(RandomSource.create(), -0.005, 0.005) * MapVariables.get(world).EchoPrice);
				_vars.markSyncDirty();
			}
		}
	}
}
