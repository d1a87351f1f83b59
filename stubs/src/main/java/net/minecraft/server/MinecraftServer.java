// Stand-in for net.minecraft.server.MinecraftServer (Minecraft is not available here): only the members the mod calls.
// One ServerLevel per dimension, the player list, the command dispatcher, tasks and the tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	/** Told when a player leaves (the reason is null for a plain logout) and when one replaces another. */
	public static BiConsumer<ServerPlayer, Component> onPlayerRemoved = (p, r) -> {
	};
	public static BiConsumer<ServerPlayer, ServerPlayer> onPlayerReplaced = (a, b) -> {
	};
	/** Told when a player's connection is up, before the login event. */
	public static java.util.function.Consumer<ServerPlayer> onPlayerJoining = p -> {
	};
	private final Path worldPath;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final Set<UUID> operators = new HashSet<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private int tickCount;

	public MinecraftServer(Path worldPath) {
		this.worldPath = worldPath;
	}

	public Path getWorldPath() {
		return worldPath;
	}

	public void addLevel(ServerLevel level) {
		levels.put(level.dimension(), level);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public void op(GameProfile profile) {
		operators.add(profile.getId());
	}

	public int getProfilePermissions(GameProfile profile) {
		// Any operator gets a fixed 4 in this stub, where the game returns the permission level
		// stored with that player's op entry.
		return operators.contains(profile.getId()) ? 4 : 0;
	}

	public Set<UUID> getOperators() {
		return operators;
	}

	public CommandSourceStack createCommandSourceStack() {
		ServerLevel overworld = overworld();
		return new CommandSourceStack(this, null, overworld, Vec3.atCenterOf(overworld.getSharedSpawnPos()), 4, "Server");
	}

	/**
	 * Every task waits here for the next tickServer, whereas the game runs a task at once when it
	 * is submitted on the server thread outside a running task.
	 */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tickServer() {
		tickCount++;
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		for (ServerLevel level : levels.values())
			level.tick();
		for (ServerPlayer player : java.util.List.copyOf(playerList.getPlayers())) {
			if (!playerList.getPlayers().contains(player))
				continue;
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
			player.tick();
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	public void saveEverything() {
		playerList.saveAll();
		overworld().getDataStorage().save();
		for (ServerLevel level : levels.values())
			if (level != overworld())
				level.getDataStorage().save();
	}
}
