// Stand-in for net.neoforged.neoforge.network.handling.IPayloadContext (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	PacketFlow flow();

	Connection connection();

	CompletableFuture<Void> enqueueWork(Runnable task);
}
