/*
 * Registers an operator-only command, cs.max_out, that works out which entity ran it and passes
 * that entity to MaxCurrenciesOutCommandProcedureProcedure. When the server builds its command
 * tree, the dispatcher gets a literal node that requires permission level 2. On execution the
 * source's entity is used; if there is none and the level is a ServerLevel, a fake player stands
 * in before the procedure is called.
 */
package ralrafen.command;

import ralrafen.procedures.MaxCurrenciesOutCommandProcedureProcedure;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class MaxCurrenciesOutCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check runs before executes, so a source below permission level 2 cannot see
		// or run the command. The entity passed on is null only when the source has no entity and
		// the level is not a ServerLevel.
		event.getDispatcher().register(Commands.literal("cs.max_out").requires(s -> s.hasPermission(2)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// fall back to a fake player when the command has no entity source (e.g. console)
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.getDirection();

			MaxCurrenciesOutCommandProcedureProcedure.execute(entity);
			return 0;
		}));
	}
}
