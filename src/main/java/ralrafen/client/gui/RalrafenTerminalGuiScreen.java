/*
 * Shows the entry terminal: a 160x111 panel under a larger frame, an icon and an overlay, with one
 * enter button covering the icon. Clicking the button sends RalrafenTerminalGuiButtonMessage id 0
 * with the menu's block coordinates through PacketDistributor and also runs the message's handler
 * locally. init builds the button and registers it in the menu's shared guistate map.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;

import ralrafen.network.RalrafenTerminalGuiButtonMessage;
import ralrafen.world.inventory.TerminalRalrafenGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Main terminal screen: a single enter button over the ralrafen icon, with a tooltip on the same
 * 16x16 area.
 */
public class RalrafenTerminalGuiScreen extends AbstractContainerScreen<TerminalRalrafenGuiMenu> {
	/**
	 * Same map object as TerminalRalrafenGuiMenu.guistate; rebuilding the button in init
	 * overwrites its entry.
	 */
	private final static HashMap<String, Object> guistate = TerminalRalrafenGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_enterbutton;

	public RalrafenTerminalGuiScreen(TerminalRalrafenGuiMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 160;
		this.imageHeight = 111;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("ralrafen:textures/screens/ralrafen_terminal_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The icon tooltip is drawn after the superclass pass so it lands on top of the button.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
		// Strict bounds give mouseX from leftPos-19 to leftPos-5 and mouseY from topPos-2 to
		// topPos+12, inside the 16x16 icon drawn at (leftPos-20, topPos-3).
		if (mouseX > this.leftPos - 20 && mouseX < this.leftPos - 4 && mouseY > this.topPos - 3
				&& mouseY < this.topPos + 13)
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.ralrafen.ralrafen_terminal_gui.tooltip_ralrafen"), mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Opaque white shader colour and default blending let texture alpha show; blending is
		// switched off again after the last blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight,
				this.imageWidth, this.imageHeight);

		guiGraphics.blit(ResourceLocation.parse("ralrafen:textures/screens/cyberspaceterminalgui2.png"), this.leftPos - 38,
				this.topPos - 21, 0, 0, 230, 134, 230, 134);
		// The icon is drawn before ui_overlay, so any opaque overlay pixels at the same spot cover
		// it.
		guiGraphics.blit(ResourceLocation.parse("ralrafen:textures/screens/ralrafen_icon.png"), this.leftPos - 20,
				this.topPos - 3, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("ralrafen:textures/screens/ui_overlay.png"), this.leftPos - 33,
				this.topPos - 16, 0, 0, 219, 123, 219, 123);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Consumed here, so the superclass never handles Escape itself.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Left empty, so no text labels are drawn on the panel.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		super.init();
		// An 18x18 button: the enter texture is drawn normally and its hovered twin on hover.
		imagebutton_enterbutton = new ImageButton(this.leftPos - 21, this.topPos - 4, 18, 18,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/enterbutton.png"), ResourceLocation.parse("ralrafen:textures/screens/enterbutton_hovered.png")),
				e -> {
					// Sends to the server, then calls the same static handler on the client with
					// id 0 and the menu's coordinates.
					PacketDistributor.sendToServer(new RalrafenTerminalGuiButtonMessage(0, x, y, z));
					RalrafenTerminalGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Picks the texture from the active and hovered state and draws it whole at 18x18,
				// one pixel beyond the 16x16 icon on each side.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_enterbutton", imagebutton_enterbutton);
		this.addRenderableWidget(imagebutton_enterbutton);
	}
}
