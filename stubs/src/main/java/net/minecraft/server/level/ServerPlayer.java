// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft is not available here): only the members the mod calls.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	private int containerCounter;
	/** Where an opened menu's extra data goes: the host builds the client's copy of the menu from it. */
	public static MenuOpener menuOpener = (player, menu, title, extraData) -> {
	};

	public interface MenuOpener {
		void open(ServerPlayer player, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extraData);
	}

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public boolean isCreative() {
		return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
	}

	public boolean setGameMode(GameType type) {
		if (!gameMode.changeGameModeForPlayer(type))
			return false;
		// Only mayfly and flying change here, whereas the game also updates instabuild,
		// invulnerable and mayBuild for the new mode.
		getAbilities().mayfly = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		if (!getAbilities().mayfly)
			getAbilities().flying = false;
		return true;
	}

	public void sendSystemMessage(Component message) {
		sendSystemMessage(message, false);
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		connection.send(new ClientboundSystemChatPacket(message, overlay));
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		sendSystemMessage(message, overlay);
	}

	@Override
	public void teleportTo(double x, double y, double z) {
		teleportTo(serverLevel(), x, y, z, getYRot(), getXRot());
	}

	public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
		ServerLevel from = serverLevel();
		if (from != target) {
			from.getEntities().remove(this);
			setLevel(target);
			target.getEntities().add(this);
		}
		moveTo(x, y, z, yRot, xRot);
		connection.send(new ClientboundPlayerPositionPacket(target.dimension(), x, y, z, yRot, xRot));
		if (from != target) {
			ResourceKey<Level> fromKey = from.dimension();
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, target.dimension()));
		}
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		// This stub always closes with the client notice and ignores the provider's
		// shouldTriggerClientSideContainerClosingOnOpen, which the game checks to choose between
		// closeContainer and doCloseContainer.
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		extraDataWriter.accept(extraData);
		menuOpener.open(this, menu, provider.getDisplayName(), extraData);
		return OptionalInt.of(containerCounter);
	}

	/** Closes the open menu on the server and tells the client to close its screen. */
	@Override
	public void closeContainer() {
		AbstractContainerMenu open = containerMenu;
		doCloseContainer();
		if (open != inventoryMenu)
			menuOpener.open(this, null, null, null);
	}

	/** The server half of closing, run when the client closes its screen. */
	public void doCloseContainer() {
		AbstractContainerMenu open = containerMenu;
		super.closeContainer();
		if (open != inventoryMenu)
			open.removed(this);
	}

	@Override
	public void tick() {
		super.tick();
		if (containerMenu != inventoryMenu && !containerMenu.stillValid(this))
			closeContainer();
	}
}
