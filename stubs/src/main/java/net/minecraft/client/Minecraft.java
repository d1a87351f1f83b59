// Stand-in for net.minecraft.client.Minecraft (Minecraft is not available here): only the members the mod calls.
// One instance per connected player: the host runs that player's client code with it as the current instance.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.util.thread.EffectiveSide;

public class Minecraft {
	private static final ThreadLocal<Minecraft> CURRENT = new ThreadLocal<>();
	public static final Map<UUID, Minecraft> CLIENTS = new LinkedHashMap<>();
	private final MinecraftServer singleplayerServer;
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	/** What this client showed: chat lines, action bar lines, screens; the host prints them. */
	public final List<String> shown = new ArrayList<>();
	public final Gui gui = new Gui(this);
	public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();

	public Minecraft(MinecraftServer singleplayerServer) {
		this.singleplayerServer = singleplayerServer;
	}

	public static Minecraft getInstance() {
		// This gives null outside runAsClient, while the game has one instance for the whole run.
		return CURRENT.get();
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public ClientPacketListener getConnection() {
		return player == null ? null : new ClientPacketListener(singleplayerServer);
	}

	/** Runs client code for this player: Minecraft.getInstance() is this client and the effective side is CLIENT. */
	public void runAsClient(Runnable action) {
		Minecraft before = CURRENT.get();
		LogicalSide side = EffectiveSide.set(LogicalSide.CLIENT);
		CURRENT.set(this);
		try {
			action.run();
		} finally {
			CURRENT.set(before);
			EffectiveSide.set(side);
		}
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null) {
			Runnable run = task;
			runAsClient(run);
		}
	}

	public void setScreen(Screen screen) {
		if (this.screen != null && this.screen != screen) {
			this.screen.removed();
			if (screen == null)
				show("screen closes: " + this.screen.getTitle().getString());
		}
		this.screen = screen;
		if (screen != null) {
			show("screen opens: " + screen.getTitle().getString());
			// The size is fixed at 427 by 240 here, while the game uses the scaled window size.
			screen.init(this, 427, 240);
		} else if (player != null) {
			player.containerMenu = player.inventoryMenu;
		}
	}

	public void show(String line) {
		shown.add(line);
		printer.accept(player == null ? "?" : player.getGameProfile().getName(), line);
	}

	/** Where a client's shown lines go: the host's console. */
	public static java.util.function.BiConsumer<String, String> printer = (name, line) -> {
	};

	/** The in-game overlay: the action bar line above the hotbar. */
	public static class Gui {
		private final Minecraft minecraft;
		public String overlayMessage;

		Gui(Minecraft minecraft) {
			this.minecraft = minecraft;
		}

		public void setOverlayMessage(net.minecraft.network.chat.Component message, boolean animate) {
			overlayMessage = message.getString();
			minecraft.show("[action bar] " + overlayMessage);
		}
	}
}
