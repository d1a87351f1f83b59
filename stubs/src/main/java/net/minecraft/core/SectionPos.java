// Stand-in for net.minecraft.core.SectionPos (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core;

public final class SectionPos {
	private SectionPos() {
	}

	public static int blockToSectionCoord(int coord) {
		return coord >> 4;
	}
}
