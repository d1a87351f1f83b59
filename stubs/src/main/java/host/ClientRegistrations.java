// Host stand-in (not a Minecraft or NeoForge class): fires the client-side registration events on the mod bus,
// since the stand-in plays the client too.
package host;

import net.neoforged.bus.api.IEventBus;

final class ClientRegistrations {
	private ClientRegistrations() {
	}

	static void fire(IEventBus modBus) {
	}
}
