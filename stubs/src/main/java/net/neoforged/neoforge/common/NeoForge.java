// Stand-in for net.neoforged.neoforge.common.NeoForge (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
	public static final IEventBus EVENT_BUS = new IEventBus("game");

	private NeoForge() {
	}
}
