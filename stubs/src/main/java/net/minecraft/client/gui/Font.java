// Stand-in for net.minecraft.client.gui.Font (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		// Every character counts as six wide here, while the game measures each glyph.
		return text.length() * 6;
	}
}
