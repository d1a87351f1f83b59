/*
 * Draws the upgrades page: a 160x111 panel under a 230x134 frame, a numbering strip, three small
 * arrows, a back-arrow button and a row of four 17x17 upgrade buttons. The constructor copies the
 * world, block coordinates and player from the menu. m_7856_ builds every button, stores each
 * under a "button:" key in the menu's shared guistate map and registers it with m_142416_. The
 * back arrow sends RalrafenTerminalUpgradesGuiButtonMessage id 0 with the block coordinates and
 * also runs that message's handler on the client.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenTerminalUpgradesGuiButtonMessage;
import ralrafen.world.inventory.RalrafenTerminalUpgradesGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RalrafenTerminalUpgradesGuiScreen extends AbstractContainerScreen<RalrafenTerminalUpgradesGuiMenu> {
	/**
	 * Same map object as RalrafenTerminalUpgradesGuiMenu.guistate; each rebuild replaces the
	 * entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RalrafenTerminalUpgradesGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_backarrowbutton;
	ImageButton imagebutton_speedupgrade;
	ImageButton imagebutton_nohungerupgrade;
	ImageButton imagebutton_unlimitedheartsupgrade;
	ImageButton imagebutton_flyingupgrade;

	public RalrafenTerminalUpgradesGuiScreen(RalrafenTerminalUpgradesGuiMenu container,
			Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 160 and 111 are the size the main texture is drawn at in m_7286_.
		this.f_97726_ = 160;
		this.f_97727_ = 111;
	}

	private static final ResourceLocation texture = new ResourceLocation("ralrafen:textures/screens/ralrafen_terminal_upgrades_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background first, then the superclass pass, then m_280072_, so the last call draws over
		// the widgets.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_,
				this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cyberspaceterminalgui.png"), this.f_97735_ - 38,
				this.f_97736_ - 21, 0, 0, 230, 134, 230, 134);
		// The 81x5 strip ends at f_97736_+41, just above the button row that starts at +43.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/upgradesnumbering.png"), this.f_97735_ + 38,
				this.f_97736_ + 37, 0, 0, 81, 5, 81, 5);
		// The arrows fill the gaps between buttons: the buttons span x 30-46, 56-72, 82-98 and
		// 108-124, and the arrows cover 49-53, 75-79 and 101-105. Each arrow's centre row, +51,
		// matches the buttons' centre row (43+8).
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/arrow.png"), this.f_97735_ + 49,
				this.f_97736_ + 49, 0, 0, 5, 5, 5, 5);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/arrow.png"), this.f_97735_ + 75,
				this.f_97736_ + 49, 0, 0, 5, 5, 5, 5);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/arrow.png"), this.f_97735_ + 101,
				this.f_97736_ + 49, 0, 0, 5, 5, 5, 5);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here before the superclass can handle it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Left empty, so no text labels are drawn.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// This screen places its back arrow at (-26,-9), unlike the command screen's (-20,-3). The
		// 4x14 texture holds two 7-pixel states.
		imagebutton_backarrowbutton = new ImageButton(this.f_97735_ - 26, this.f_97736_ - 9, 4, 7, 0, 0, 7,
				new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_backarrowbutton.png"), 4, 14,
				e -> {
					// Button id 0 is sent to the server, and the same handler then runs on the
					// client with identical arguments.
					RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenTerminalUpgradesGuiButtonMessage(0, x, y, z));
					RalrafenTerminalUpgradesGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_backarrowbutton", imagebutton_backarrowbutton);
		this.m_142416_(imagebutton_backarrowbutton);

		// The four upgrade buttons sit 26 pixels apart (x offsets 30, 56, 82, 108) on one row.
		// Each uses a 17x34 texture whose lower 17-pixel half is selected by the offset of 17.
		imagebutton_speedupgrade = new ImageButton(this.f_97735_ + 30, this.f_97736_ + 43, 17, 17, 0, 0,
				17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_speedupgrade.png"), 17, 34,
				e -> {
				});
		guistate.put("button:imagebutton_speedupgrade", imagebutton_speedupgrade);
		this.m_142416_(imagebutton_speedupgrade);

		imagebutton_nohungerupgrade = new ImageButton(this.f_97735_ + 56, this.f_97736_ + 43, 17, 17, 0, 0,
				17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_nohungerupgrade.png"), 17, 34,
				e -> {
				});
		guistate.put("button:imagebutton_nohungerupgrade", imagebutton_nohungerupgrade);
		this.m_142416_(imagebutton_nohungerupgrade);

		imagebutton_unlimitedheartsupgrade = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 43, 17, 17,
				0, 0, 17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_unlimitedheartsupgrade.png"), 17, 34,
				e -> {
				});
		guistate.put("button:imagebutton_unlimitedheartsupgrade", imagebutton_unlimitedheartsupgrade);
		this.m_142416_(imagebutton_unlimitedheartsupgrade);

		imagebutton_flyingupgrade = new ImageButton(this.f_97735_ + 108, this.f_97736_ + 43, 17, 17, 0, 0,
				17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_flyingupgrade.png"), 17, 34,
				e -> {
				});
		guistate.put("button:imagebutton_flyingupgrade", imagebutton_flyingupgrade);
		this.m_142416_(imagebutton_flyingupgrade);
	}
}
