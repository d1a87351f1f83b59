// Stand-in for net.neoforged.bus.api.Event (NeoForge is not available here): only the members the mod calls.
package net.neoforged.bus.api;

public abstract class Event {
	boolean canceled;
}
