// Stand-in for net.neoforged.fml.util.thread.EffectiveSide (NeoForge is not available here): only the members the mod calls.
// The host marks the stretches in which it runs a player's client code.
package net.neoforged.fml.util.thread;

import net.neoforged.fml.LogicalSide;

public final class EffectiveSide {
	private static final ThreadLocal<LogicalSide> SIDE = ThreadLocal.withInitial(() -> LogicalSide.SERVER);

	private EffectiveSide() {
	}

	public static LogicalSide get() {
		return SIDE.get();
	}

	/**
	 * NeoForge has no setter; it judges the side by thread.
	 */
	public static LogicalSide set(LogicalSide side) {
		LogicalSide before = SIDE.get();
		SIDE.set(side);
		return before;
	}
}
