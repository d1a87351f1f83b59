// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft is not available here): only the members the mod calls.
// Records what is drawn (images, text, tooltips) instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add("image " + texture + " at " + x + " " + y);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add("text \"" + text.getString() + "\" at " + x + " " + y);
		return x + font.width(text.getString());
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		// The mouse position is ignored here, while the game places the tooltip near it.
		drawn.add("tooltip \"" + text.getString() + "\"");
	}
}
