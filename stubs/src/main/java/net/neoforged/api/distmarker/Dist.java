// Stand-in for net.neoforged.api.distmarker.Dist (NeoForge is not available here): only the members the mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
