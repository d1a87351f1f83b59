/*
 * Shows a fixed error panel for ErrorGuiWIPMenu: a 160 by 111 background, a larger terminal frame
 * drawn around it, three translated labels and two image buttons. The constructor copies the
 * world, block position and player from the menu. The back-arrow handler uses those values to send
 * action id 1 to the server through RalrafenMod.PACKET_HANDLER and to run
 * ErrorGuiWIPButtonMessage.handleButtonAction on this side with the same arguments. Each button
 * built in m_7856_ is also stored under a "button:" key in the static guistate map owned by
 * ErrorGuiWIPMenu.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.RalrafenMod;
import ralrafen.network.ErrorGuiWIPButtonMessage;
import ralrafen.world.inventory.ErrorGuiWIPMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ErrorGuiWIPScreen extends AbstractContainerScreen<ErrorGuiWIPMenu> {
	/**
	 * Points at the menu's static map, so every instance of this screen and the menu share one
	 * map; a later m_7856_ call replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = ErrorGuiWIPMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_upgradesbutton;
	ImageButton imagebutton_backarrowbutton;

	public ErrorGuiWIPScreen(ErrorGuiWIPMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 160 wide by 111 high; m_7286_ draws the base texture at exactly this size,
		// so both numbers must change together with the image.
		this.f_97726_ = 160;
		this.f_97727_ = 111;
	}

	private static final ResourceLocation texture = new ResourceLocation("ralrafen:textures/screens/error_gui_wip.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in this order, so whatever m_280273_ draws lies under what super
		// draws, and m_280072_ runs last, over both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Source region, drawn size and texture size are all f_97726_ by f_97727_, so the whole
		// image is drawn once, unscaled, at the panel origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The 230 by 134 frame starts 38 left and 21 above the origin, so it spans x from -38 to
		// 192 and y from -21 to 113. That overhangs the 160 by 111 panel by 38 and 32 pixels on
		// the sides, 21 above and 2 below.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cyberspaceterminalgui2.png"), this.f_97735_ + -38, this.f_97736_ + -21, 0, 0, 230, 134, 230, 134);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true here means super never sees Escape; all other keys fall through to
			// the default handling.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These positions carry no f_97735_/f_97736_ offset, unlike m_7286_. The second label
		// starts at x -4 and the third at 162, so both extend past the 160-wide panel edge.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.error_gui_wip.label_error"), 35, 30, -15155105, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.error_gui_wip.label_contact_cybercorp_for_help"), -4, 43, -15155105, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.error_gui_wip.label_empty"), 162, 88, -15155105, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		imagebutton_upgradesbutton = new ImageButton(this.f_97735_ + 56, this.f_97736_ + 1128, 37, 9, 0, 0, 9, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_upgradesbutton.png"), 37, 18, e -> {
		});
		// Saved under the key "button:" plus the field name; re-running m_7856_ overwrites the
		// entry with the new button.
		guistate.put("button:imagebutton_upgradesbutton", imagebutton_upgradesbutton);
		this.m_142416_(imagebutton_upgradesbutton);

		imagebutton_backarrowbutton = new ImageButton(this.f_97735_ + -20, this.f_97736_ + -3, 4, 7, 0, 0, 7, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_backarrowbutton.png"), 4, 14, e -> {
			// The message goes to the server first, and the same id and position then run through
			// handleButtonAction locally, so both sides act on one press.
			RalrafenMod.PACKET_HANDLER.sendToServer(new ErrorGuiWIPButtonMessage(1, x, y, z));
			ErrorGuiWIPButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_backarrowbutton", imagebutton_backarrowbutton);
		this.m_142416_(imagebutton_backarrowbutton);
	}
}
