// Stand-in for net.minecraft.commands.arguments.EntityArgument (Minecraft is not available here): only the members the mod calls.
// A player argument is a name, resolved against the online players when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

	public record Selector(String name) {
	}

	public static EntityArgument player() {
		return new EntityArgument();
	}

	@Override
	public Selector parse(StringReader reader) throws CommandSyntaxException {
		return new Selector(reader.readUnquotedString());
	}

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Selector selector = context.getArgument(name, Selector.class);
		ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(selector.name());
		if (player == null)
			throw NO_PLAYERS_FOUND.create();
		return player;
	}
}
