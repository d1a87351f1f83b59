// Host stand-in (not a Minecraft or NeoForge class): the integrated server and the clients of the connected players,
// driven by the console's lines (see Console) or by tests. Every line a player's client shows goes to the output.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundInitializeBorderPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Stands in for the game's integrated server and its clients in one process: the constructor loads
 * the mod, routes chat, console output, packet delivery, menu opening and player joins and
 * removals through hooks into this object, and then builds the levels. Each joining player gets a
 * client kept under their UUID, and tick runs one server tick and then every client's tick.
 */
public class Host {
	private final Path worldDir;
	private final Consumer<String> out;
	private MinecraftServer server;

	public Host(Path worldDir, Consumer<String> out) {
		this.worldDir = worldDir;
		this.out = out;
		ModLoader.load();
		Minecraft.printer = (name, line) -> out.accept("[" + name + "] " + line);
		CommandSourceStack.consoleOutput = line -> out.accept("[console] " + line);
		ServerGamePacketListenerImpl.delivery = this::deliver;
		ServerPlayer.menuOpener = (player, menu, title, extraData) -> ClientMenus.open(client(player), player, menu, title, extraData);
		MinecraftServer.onPlayerJoining = this::connectClient;
		MinecraftServer.onPlayerRemoved = (player, reason) -> {
			Minecraft client = Minecraft.CLIENTS.remove(player.getUUID());
			if (client != null && reason != null)
				out.accept("[" + player.getGameProfile().getName() + "] disconnected: " + reason.getString());
		};
		MinecraftServer.onPlayerReplaced = (old, fresh) -> client(fresh).player.setLevel(client(fresh).level);
		startServer();
	}

	public MinecraftServer server() {
		return server;
	}

	// === The server ===

	private void startServer() {
		server = new MinecraftServer(worldDir);
		Path data = worldDir.resolve("data");
		// Unlike the game's generated overworld, every column here is bedrock, two dirt and grass
		// from y -64 up, with air above and below, and players start at y -60 on top of it.
		server.addLevel(new ServerLevel(server, Level.OVERWORLD, flat(-64, List.of(Blocks.BEDROCK, Blocks.DIRT, Blocks.DIRT, Blocks.GRASS_BLOCK)), new BlockPos(0, -60, 0), data));
		for (Map.Entry<ResourceLocation, String[]> dim : Resources.dimensions().entrySet()) {
			int minY = Integer.parseInt(dim.getValue()[0]);
			List<Block> layers = new ArrayList<>();
			for (int i = 1; i < dim.getValue().length; i++)
				layers.add(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(dim.getValue()[i])));
			ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, dim.getKey());
			server.addLevel(new ServerLevel(server, key, flat(minY, layers), new BlockPos(0, minY + layers.size(), 0),
					worldDir.resolve("dimensions").resolve(dim.getKey().getNamespace()).resolve(dim.getKey().getPath()).resolve("data")));
		}
		for (ServerLevel level : server.getAllLevels())
			loadBlocks(level);
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
	}

	private static IntFunction<BlockState> flat(int minY, List<Block> layers) {
		return y -> y >= minY && y < minY + layers.size() ? layers.get(y - minY).defaultBlockState() : Blocks.AIR.defaultBlockState();
	}

	private Path blocksFile(ServerLevel level) {
		return worldDir.resolve("blocks").resolve(level.dimension().location().getNamespace() + "_" + level.dimension().location().getPath() + ".dat");
	}

	private void loadBlocks(ServerLevel level) {
		try {
			if (!Files.exists(blocksFile(level)))
				return;
			ListTag list = NbtIo.readCompressed(blocksFile(level)).getList("Blocks", Tag.TAG_COMPOUND);
			for (int i = 0; i < list.size(); i++) {
				CompoundTag t = list.getCompound(i);
				Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(t.getString("Id")));
				if (block != null)
					level.setBlock(new BlockPos(t.getInt("X"), t.getInt("Y"), t.getInt("Z")), block.defaultBlockState(), 2);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		server.saveEverything();
		for (ServerLevel level : server.getAllLevels()) {
			ListTag list = new ListTag();
			for (Map.Entry<BlockPos, BlockState> e : level.changedBlocks().entrySet()) {
				CompoundTag t = new CompoundTag();
				t.putInt("X", e.getKey().getX());
				t.putInt("Y", e.getKey().getY());
				t.putInt("Z", e.getKey().getZ());
				t.putString("Id", BuiltInRegistries.BLOCK.getKey(e.getValue().getBlock()).toString());
				list.add(t);
			}
			CompoundTag root = new CompoundTag();
			root.put("Blocks", list);
			try {
				NbtIo.writeCompressed(root, blocksFile(level));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		out.accept("[host] saved the world");
	}

	/** Lets every player leave, saves, and starts the server again from the world folder. */
	public void restart() {
		stop();
		java.util.Set<UUID> ops = new java.util.HashSet<>(server.getOperators());
		startServer();
		server.getOperators().addAll(ops);
		out.accept("[host] restarted");
	}

	/** As the game stops: every player leaves, then the world is saved. */
	public void stop() {
		for (ServerPlayer p : List.copyOf(server.getPlayerList().getPlayers()))
			leave(p.getGameProfile().getName());
		save();
	}

	// === Players and their clients ===

	public ServerPlayer join(String name) {
		if (server.getPlayerList().getPlayerByName(name) != null)
			throw new IllegalArgumentException(name + " is already online");
		ServerPlayer player = server.getPlayerList().placeNewPlayer(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
		out.accept("[host] " + name + " joined in " + player.level().dimension().location() + " at " + pos(player.position()));
		return player;
	}

	private void connectClient(ServerPlayer player) {
		Minecraft client = new Minecraft(server);
		client.level = new ClientLevel(player.serverLevel());
		client.player = new LocalPlayer(client, client.level, player.getGameProfile());
		client.player.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
		client.level.addFreshEntity(client.player);
		Minecraft.CLIENTS.put(player.getUUID(), client);
	}

	public void leave(String name) {
		ServerPlayer player = player(name);
		server.getPlayerList().remove(player);
		out.accept("[host] " + name + " left");
	}

	public void op(String name) {
		server.op(player(name).getGameProfile());
		out.accept("[host] " + name + " is an operator");
	}

	public ServerPlayer player(String name) {
		ServerPlayer player = server.getPlayerList().getPlayerByName(name);
		if (player == null)
			throw new IllegalArgumentException("No player " + name + " is online");
		return player;
	}

	public Minecraft client(ServerPlayer player) {
		return Minecraft.CLIENTS.get(player.getUUID());
	}

	public Minecraft client(String name) {
		return client(player(name));
	}

	/** What the server sends a player arrives at their client. */
	private void deliver(ServerPlayer player, Packet<?> packet) {
		Minecraft client = client(player);
		if (client == null)
			return;
		// Only system chat, player position and world border packets reach the client; every other
		// packet the server sends is dropped, while the game's client handles them all.
		if (packet instanceof ClientboundSystemChatPacket chat) {
			if (chat.overlay())
				client.gui.setOverlayMessage(chat.content(), false);
			else
				client.show("[chat] " + chat.content().getString());
		} else if (packet instanceof ClientboundPlayerPositionPacket move) {
			if (client.level.dimension() != move.dimension()) {
				// The game's loading screen replaces the open screen: it is removed here, and no close goes to the server.
				if (client.screen != null)
					client.runAsClient(() -> client.setScreen(null));
				client.level.getEntities().remove(client.player);
				client.level = new ClientLevel(server.getLevel(move.dimension()));
				client.level.addFreshEntity(client.player);
			}
			client.player.moveTo(move.x(), move.y(), move.z(), move.yRot(), move.xRot());
		} else if (packet instanceof ClientboundInitializeBorderPacket border) {
			client.show("[border] " + border);
		}
	}

	// === Time ===

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			server.tickServer();
			for (Minecraft client : List.copyOf(Minecraft.CLIENTS.values()))
				tickClient(client);
		}
	}

	private void tickClient(Minecraft client) {
		client.runTasks();
		ServerPlayer serverPlayer = server.getPlayerList().getPlayer(client.player.getUUID());
		if (serverPlayer != null) {
			client.player.getAbilities().flying = serverPlayer.getAbilities().flying;
			client.player.getAbilities().mayfly = serverPlayer.getAbilities().mayfly;
			// The open menu's slots, as the server's broadcastChanges sends them to the client's copy.
			var open = serverPlayer.containerMenu;
			if (open != serverPlayer.inventoryMenu && open.containerId == client.player.containerMenu.containerId)
				for (int i = 0; i < Math.min(open.slots.size(), client.player.containerMenu.slots.size()); i++)
					client.player.containerMenu.getSlot(i).set(open.getSlot(i).getItem().copy());
		}
		client.runAsClient(() -> {
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(client.player));
			client.player.tick();
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(client.player));
			if (client.screen != null)
				client.screen.tick();
		});
	}

	// === What players do ===

	public void command(String name, String command) {
		ServerPlayer player = player(name);
		server.getCommands().performPrefixedCommand(CommandSourceStack.of(player), command);
	}

	public void consoleCommand(String command) {
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
	}

	public ServerLevel level(String dimension) {
		ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dimension)));
		if (level == null)
			throw new IllegalArgumentException("No dimension " + dimension);
		return level;
	}

	public void tp(String name, String dimension, double x, double y, double z) {
		ServerPlayer player = player(name);
		player.teleportTo(level(dimension), x, y, z, player.getYRot(), player.getXRot());
		out.accept("[host] " + name + " is in " + dimension + " at " + pos(player.position()));
	}

	public void setblock(String dimension, int x, int y, int z, String blockId) {
		level(dimension).setBlock(new BlockPos(x, y, z), block(blockId).defaultBlockState(), 3);
	}

	public void give(String name, String itemId, int count) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemId));
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + itemId);
		player(name).getInventory().add(new ItemStack(item, count));
		out.accept("[host] gave " + count + " " + itemId + " to " + name);
	}

	/** The game's /summon: the registered entity type spawns there with its first-spawn step. */
	public void summon(String entityId, String dimension, int x, int y, int z) {
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(entityId));
		if (type == null)
			throw new IllegalArgumentException("Unknown entity " + entityId);
		Entity entity = type.spawn(level(dimension), new BlockPos(x, y, z), MobSpawnType.COMMAND);
		out.accept("[host] summoned " + (entity == null ? "nothing" : entityId) + " in " + dimension + " at " + x + " " + y + " " + z);
	}

	private static Block block(String blockId) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockId));
		if (block == null)
			throw new IllegalArgumentException("Unknown block " + blockId);
		return block;
	}

	/** The player places a block as if from their hand: cancelled placement leaves the world as it was. */
	public boolean place(String name, String blockId, int x, int y, int z) {
		ServerPlayer player = player(name);
		BlockPos pos = new BlockPos(x, y, z);
		Block block = block(blockId);
		BlockState state = block.defaultBlockState();
		BlockState before = player.level().getBlockState(pos);
		// Unlike placing in the game, the block goes down whatever the player holds and nothing is
		// taken from the hand; the event always gets the block below as the placed-against block,
		// and setPlacedBy gets a new stack of the block's item.
		BlockEvent.EntityPlaceEvent event = NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player.level(), pos, state, player.level().getBlockState(pos.below()), player));
		if (event.isCanceled()) {
			out.accept("[host] " + name + " could not place " + blockId + " at " + x + " " + y + " " + z);
			return false;
		}
		player.level().setBlock(pos, state, 3);
		block.setPlacedBy(player.level(), pos, state, player, new ItemStack(block.asItem()));
		out.accept("[host] " + name + " placed " + blockId + " at " + x + " " + y + " " + z + (before.isAir() ? "" : " (replacing " + before.getBlock() + ")"));
		return true;
	}

	/** Right-click on a block: the event decides whether the block is used. */
	public boolean use(String name, int x, int y, int z) {
		ServerPlayer player = player(name);
		BlockPos pos = new BlockPos(x, y, z);
		// The face is always the top and the hit is always the block's centre; only useWithoutItem
		// runs, so the held item's own use on the block, which the game tries first, never
		// happens.
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, Direction.UP));
		if (event.isCanceled() || event.getUseBlock() == TriState.FALSE) {
			out.accept("[host] " + name + " could not use the block at " + x + " " + y + " " + z);
			return false;
		}
		BlockState state = player.level().getBlockState(pos);
		state.useWithoutItem(player.level(), player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		out.accept("[host] " + name + " used " + state.getBlock() + " at " + x + " " + y + " " + z);
		return true;
	}

	/** Right-click with the held item in the air. */
	public boolean useItem(String name) {
		ServerPlayer player = player(name);
		// Only the event is posted: the held item's own use never runs, unlike the game.
		PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
		out.accept("[host] " + name + (event.isCanceled() ? " could not use " : " used ") + player.getMainHandItem());
		return !event.isCanceled();
	}

	/** Left-click then break: unbreakable blocks stay unless the player is in creative mode. */
	public boolean breakBlock(String name, int x, int y, int z) {
		ServerPlayer player = player(name);
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = player.level().getBlockState(pos);
		// The break is instant, with no mining time or tool check, and removeBlock leaves no
		// drops, unlike breaking in the game.
		boolean canceled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP)).isCanceled()
				|| NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.level(), pos, state, player)).isCanceled();
		if (canceled || state.isAir() || (state.getDestroySpeed() < 0 && !player.isCreative())) {
			out.accept("[host] " + name + " could not break " + state.getBlock() + " at " + x + " " + y + " " + z);
			return false;
		}
		player.level().removeBlock(pos, false);
		out.accept("[host] " + name + " broke " + state.getBlock() + " at " + x + " " + y + " " + z);
		return true;
	}

	public boolean attack(String name, String targetName) {
		ServerPlayer player = player(name);
		ServerPlayer target = player(targetName);
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target)).isCanceled()) {
			out.accept("[host] " + name + " could not attack " + targetName);
			return false;
		}
		// A hit always takes exactly 1 health through setHealth, without the game's damage source,
		// attack strength, armour or hurt cooldown; only online players can be targets.
		target.setHealth(target.getHealth() - 1.0F);
		out.accept("[host] " + name + " hit " + targetName + " (health " + target.getHealth() + ")");
		return true;
	}

	public boolean interact(String name, String targetName) {
		ServerPlayer player = player(name);
		ServerPlayer target = player(targetName);
		// Only the two events are posted; neither the target's own interaction nor the held item's
		// runs.
		boolean canceled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target)).isCanceled()
				|| NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target)).isCanceled();
		out.accept("[host] " + name + (canceled ? " could not interact with " : " interacted with ") + targetName);
		return !canceled;
	}

	/** The player's client sends a payload of the mod; the values are given in the payload's record order. */
	public void send(String name, String payloadId, List<String> values) {
		ResourceLocation id = ResourceLocation.parse(payloadId.contains(":") ? payloadId : ModLoader.modId() + ":" + payloadId);
		if (!PayloadRegistrar.REGISTERED.containsKey(id))
			throw new IllegalArgumentException("No payload " + id + " is registered");
		CustomPacketPayload payload = Payloads.create(id, values);
		Minecraft client = client(name);
		client.runAsClient(() -> PacketDistributor.sendToServer(payload));
	}

	/** The player's client presses button N of the open screen. */
	public void click(String name, int n) {
		ClientMenus.click(client(name), n);
	}

	/** The player's client presses a key: Escape or a key mapping of the mod by its name. */
	public void key(String name, String keyName) {
		out.accept("[host] " + name + " presses " + keyName);
		ClientMenus.key(client(name), keyName);
	}

	// === What a player sees ===

	public void look(String name) {
		ServerPlayer player = player(name);
		Minecraft client = client(player);
		out.accept("[look " + name + "] " + player.level().dimension().location() + " at " + pos(player.position()) + ", " + player.gameMode.getGameModeForPlayer().getName() + ", health "
				+ player.getHealth() + (player.getAbilities().mayfly ? ", may fly" : "") + (player.getAbilities().flying ? ", flying" : ""));
		for (MobEffectInstance effect : player.getActiveEffects())
			out.accept("[look " + name + "] effect " + effect);
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			if (!player.getInventory().getItem(i).isEmpty())
				out.accept("[look " + name + "] slot " + i + ": " + player.getInventory().getItem(i));
		if (client.gui.overlayMessage != null)
			out.accept("[look " + name + "] action bar: " + client.gui.overlayMessage);
		CompoundTag attached = client.player.saveWithoutId(new CompoundTag()).getCompound("neoforge:attachments");
		for (String key : attached.getAllKeys())
			out.accept("[look " + name + "] client data " + key + " " + attached.get(key));
		ClientMenus.look(client, line -> out.accept("[look " + name + "] " + line));
	}

	static String pos(Vec3 v) {
		return String.format("%.1f %.1f %.1f", v.x, v.y, v.z);
	}

	/** Makes a payload of the mod from console values, by its record class. */
	static final class Payloads {
		private Payloads() {
		}

		static CustomPacketPayload create(ResourceLocation id, List<String> values) {
			for (Class<?> c : ModLoader.modClasses()) {
				if (!c.isRecord() || !CustomPacketPayload.class.isAssignableFrom(c))
					continue;
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || f.getType() != CustomPacketPayload.Type.class)
						continue;
					try {
						f.setAccessible(true);
						if (!((CustomPacketPayload.Type<?>) f.get(null)).id().equals(id))
							continue;
						RecordComponent[] parts = c.getRecordComponents();
						if (parts.length != values.size())
							throw new IllegalArgumentException(id + " takes " + parts.length + " values");
						Object[] args = new Object[parts.length];
						Class<?>[] types = new Class<?>[parts.length];
						for (int i = 0; i < parts.length; i++) {
							types[i] = parts[i].getType();
							args[i] = parse(types[i], values.get(i));
						}
						var constructor = c.getDeclaredConstructor(types);
						constructor.setAccessible(true);
						return (CustomPacketPayload) constructor.newInstance(args);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			throw new IllegalArgumentException("No payload class for " + id);
		}

		private static Object parse(Class<?> type, String value) {
			if (type == int.class)
				return Integer.parseInt(value);
			if (type == boolean.class)
				return Boolean.parseBoolean(value);
			if (type == double.class)
				return Double.parseDouble(value);
			if (type == String.class)
				return value;
			throw new IllegalArgumentException("The console cannot write a " + type.getSimpleName());
		}
	}

	/** The mod's data/<ns>/dimension/*.json files, read as flat worlds: min_y from the dimension type, then the layer blocks. */
	static final class Resources {
		private Resources() {
		}

		static Map<ResourceLocation, String[]> dimensions() {
			Map<ResourceLocation, String[]> found = new java.util.LinkedHashMap<>();
			Path data = ModLoader.modRoot().resolve("data");
			if (!Files.isDirectory(data))
				return found;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path rel = data.relativize(file);
					if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals("dimension") || !file.toString().endsWith(".json"))
						continue;
					String ns = rel.getName(0).toString();
					String name = rel.getName(2).toString().replace(".json", "");
					String json = Files.readString(file);
					Matcher type = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
					int minY = 0;
					if (type.find()) {
						ResourceLocation typeId = ResourceLocation.parse(type.group(1));
						Path typeFile = data.resolve(typeId.getNamespace()).resolve("dimension_type").resolve(typeId.getPath() + ".json");
						if (Files.exists(typeFile)) {
							Matcher min = Pattern.compile("\"min_y\"\\s*:\\s*(-?\\d+)").matcher(Files.readString(typeFile));
							if (min.find())
								minY = Integer.parseInt(min.group(1));
						}
					}
					List<String> layers = new ArrayList<>();
					layers.add(String.valueOf(minY));
					// Only flat-generator layers written as block then height are read; a
					// dimension with any other generator gets no layers and so holds only air,
					// where the game would generate its terrain.
					Matcher layer = Pattern.compile("\"block\"\\s*:\\s*\"([^\"]+)\"\\s*,\\s*\"height\"\\s*:\\s*(\\d+)").matcher(json);
					while (layer.find())
						for (int i = 0; i < Integer.parseInt(layer.group(2)); i++)
							layers.add(layer.group(1));
					found.put(ResourceLocation.fromNamespaceAndPath(ns, name), layers.toArray(new String[0]));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return found;
		}
	}

}
