// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft is not available here): only the members the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	/** Where console output goes. */
	public static java.util.function.Consumer<String> consoleOutput = System.out::println;
	private final MinecraftServer server;
	private final Entity entity;
	private final ServerLevel level;
	private final Vec3 position;
	private final int permissionLevel;

	/**
	 * The textName argument is ignored here, while the game's source keeps it as the name it
	 * reports for the source.
	 */
	public CommandSourceStack(MinecraftServer server, Entity entity, ServerLevel level, Vec3 position, int permissionLevel, String textName) {
		this.server = server;
		this.entity = entity;
		this.level = level;
		this.position = position;
		this.permissionLevel = permissionLevel;
	}

	public static CommandSourceStack of(ServerPlayer player) {
		return new CommandSourceStack(player.getServer(), player, player.serverLevel(), player.position(), player.getServer().getProfilePermissions(player.getGameProfile()),
				player.getGameProfile().getName());
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Entity getEntity() {
		return entity;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer p)
			return p;
		throw ERROR_NOT_PLAYER.create();
	}

	/**
	 * Always sent, and in plain text; the game's source colours a failure red and drops it for
	 * silent sources.
	 */
	public void sendFailure(Component message) {
		sendSystemMessage(message);
	}

	public void sendSystemMessage(Component message) {
		if (entity instanceof ServerPlayer p)
			p.sendSystemMessage(message);
		else
			consoleOutput.accept(message.getString());
	}
}
