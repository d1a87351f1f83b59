// Stand-in for net.neoforged.neoforge.common.util.TriState (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.common.util;

public enum TriState {
	TRUE, DEFAULT, FALSE;
}
