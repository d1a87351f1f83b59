// Stand-in for net.neoforged.fml.LogicalSide (NeoForge is not available here): only the members the mod calls.
package net.neoforged.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}

	public boolean isServer() {
		return this == SERVER;
	}
}
