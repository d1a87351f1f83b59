// Stand-in for net.minecraft.network.Connection (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Connection {
	private final Consumer<Component> onDisconnect;

	public Connection(Consumer<Component> onDisconnect) {
		this.onDisconnect = onDisconnect;
	}

	public void disconnect(Component reason) {
		// Only calls back; nothing is closed.
		onDisconnect.accept(reason);
	}
}
