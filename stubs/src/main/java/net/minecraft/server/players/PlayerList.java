// Stand-in for net.minecraft.server.players.PlayerList (Minecraft is not available here): only the members the mod calls.
// Joins, leaves and respawns players, saving each to <world>/playerdata/<uuid>.dat as the game does.
package net.minecraft.server.players;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : players)
			if (p.getGameProfile().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public ServerPlayer getPlayer(UUID uuid) {
		for (ServerPlayer p : players)
			if (p.getUUID().equals(uuid))
				return p;
		return null;
	}

	private Path playerFile(UUID uuid) {
		return server.getWorldPath().resolve("playerdata").resolve(uuid + ".dat");
	}

	/** Logs a player in at their saved position, or at the overworld spawn on their first join. */
	public ServerPlayer placeNewPlayer(GameProfile profile) {
		CompoundTag saved = null;
		try {
			if (Files.exists(playerFile(profile.getId())))
				saved = NbtIo.readCompressed(playerFile(profile.getId()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ServerLevel level = server.overworld();
		if (saved != null) {
			ServerLevel savedLevel = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(saved.getString("Dimension"))));
			if (savedLevel != null)
				level = savedLevel;
		}
		ServerPlayer player = new ServerPlayer(server, level, profile);
		if (saved != null) {
			player.load(saved);
			player.getInventory().load(saved.getList("Inventory", Tag.TAG_COMPOUND));
			player.setGameMode(GameType.byName(saved.getString("GameMode")));
			player.getAbilities().flying = saved.getBoolean("Flying") && player.getAbilities().mayfly;
		} else {
			player.moveTo(level.getSharedSpawnPos().getX() + 0.5D, level.getSharedSpawnPos().getY(), level.getSharedSpawnPos().getZ() + 0.5D, 0.0F, 0.0F);
		}
		players.add(player);
		level.addFreshEntity(player);
		MinecraftServer.onPlayerJoining.accept(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void save(ServerPlayer player) {
		CompoundTag tag = player.saveWithoutId(new CompoundTag());
		tag.putString("Dimension", player.level().dimension().location().toString());
		tag.put("Inventory", player.getInventory().save(new ListTag()));
		tag.putString("GameMode", player.gameMode.getGameModeForPlayer().getName());
		tag.putBoolean("Flying", player.getAbilities().flying);
		try {
			// Writes straight over the player file, whereas the game writes a temporary file first
			// and keeps the previous one as a .dat_old backup.
			NbtIo.writeCompressed(tag, playerFile(player.getUUID()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveAll() {
		for (ServerPlayer p : players)
			save(p);
	}

	public void remove(ServerPlayer player) {
		remove(player, null);
	}

	public void remove(ServerPlayer player, Component reason) {
		if (!players.contains(player))
			return;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		if (player.containerMenu != player.inventoryMenu)
			player.doCloseContainer();
		save(player);
		players.remove(player);
		player.level().getEntities().remove(player);
		MinecraftServer.onPlayerRemoved.accept(player, reason);
	}

	/** A new player object replaces the old one (after death, or leaving the End), as the game does. */
	public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
		players.remove(old);
		old.level().getEntities().remove(old);
		boolean died = !keepAllPlayerData;
		// A player who died always goes to the overworld spawn in this stub, whereas the game
		// first tries the player's respawn point, such as a bed or anchor.
		ServerLevel level = died ? server.overworld() : old.serverLevel();
		ServerPlayer fresh = new ServerPlayer(server, level, old.getGameProfile());
		if (died)
			fresh.moveTo(level.getSharedSpawnPos().getX() + 0.5D, level.getSharedSpawnPos().getY(), level.getSharedSpawnPos().getZ() + 0.5D, 0.0F, 0.0F);
		else
			fresh.moveTo(old.getX(), old.getY(), old.getZ(), old.getYRot(), old.getXRot());
		fresh.setGameMode(old.gameMode.getGameModeForPlayer());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, died));
		players.add(fresh);
		level.addFreshEntity(fresh);
		MinecraftServer.onPlayerReplaced.accept(old, fresh);
		// The second argument is always false here, while the game passes the keepAllPlayerData
		// flag, which is true when the player returns from the End.
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
		return fresh;
	}

}
