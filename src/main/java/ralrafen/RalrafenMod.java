/*
 * Starts the mod. The constructor hooks this instance to the game event bus and attaches each
 * deferred registry to the mod bus. Network messages added through addNetworkMessage wait in a map
 * until the payload registration event registers them all as two-way play payloads; after that,
 * adding more is refused. Procedures can also queue a Runnable with a tick delay. At the end of
 * each server tick, every queued entry is counted down and the ones that reach zero are run.
 */
package ralrafen;

import ralrafen.init.RalrafenModMenus;
import ralrafen.init.RalrafenModBlocks;
import ralrafen.init.RalrafenModEntities;
import ralrafen.init.RalrafenModItems;
import ralrafen.init.RalrafenModParticleTypes;
import ralrafen.init.RalrafenModSounds;
import ralrafen.init.RalrafenModTabs;
import ralrafen.network.RalrafenModVariables;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The class NeoForge starts: attaches the registries to the mod bus, collects the network messages
 * and runs the server work queued by procedures.
 */
@Mod("ralrafen")
public class RalrafenMod {
	public static final String MODID = "ralrafen";

	public RalrafenMod(IEventBus modEventBus) {
		// Registering this instance is what lets the tick method below receive
		// ServerTickEvent.Post on the game bus.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerNetworking);
		RalrafenModSounds.REGISTRY.register(modEventBus);
		RalrafenModBlocks.REGISTRY.register(modEventBus);
		RalrafenModItems.REGISTRY.register(modEventBus);
		RalrafenModEntities.REGISTRY.register(modEventBus);
		RalrafenModTabs.REGISTRY.register(modEventBus);
		RalrafenModParticleTypes.REGISTRY.register(modEventBus);
		RalrafenModMenus.REGISTRY.register(modEventBus);
		RalrafenModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding a second message with the same type replaces the first one.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// The registrar has already been read once the registration event has run, so a message
		// added later could never be registered; the exception makes that ordering error visible.
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The map holds wildcard types that cannot be matched to the registrar's generic
		// signature, hence the raw casts. Each message is registered for both directions, so one
		// handler receives it on either side.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Each entry pairs an action with its remaining tick count. A concurrent queue allows entries
	 * to be added while the tick handler is walking it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		// Work queued on the client side is dropped without any error.
		if (EffectiveSide.get().isServer())
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// The count is decremented before it is tested, so a delay of 1 runs at the end of the
			// next server tick and a delay of 3 on the third. Only a count that lands exactly on
			// zero runs, so a starting value of 0 or below is never run.
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Due actions run only after the countdown pass. Work that an action queues while running
		// is therefore not decremented in this same tick.
		actions.forEach(e -> e.getKey().run());
		// removeAll matches by SimpleEntry equality, which compares the action and its count, and
		// it drops the entries that have just run.
		workQueue.removeAll(actions);
	}
}
