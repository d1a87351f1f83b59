/*
 * Draws a 160x111 command panel over several larger textures, with one text input, three hover
 * tooltips and a back-arrow button. The constructor copies the world, block coordinates and player
 * from the menu, and the coordinates later travel in the back-arrow message. m_7856_ creates the
 * widgets and stores them in the menu's shared guistate map under "text:" and "button:" keys.
 * commandBox is only assigned in m_7856_, so that must run before m_88315_, m_7933_, m_181908_ or
 * m_6574_, which all dereference it.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenTerminalCMDGuiButtonMessage;
import ralrafen.world.inventory.RalrafenTerminalCMDGuiMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RalrafenTerminalCMDGuiScreen extends AbstractContainerScreen<RalrafenTerminalCMDGuiMenu> {
	/**
	 * The static map belongs to the menu class, so both classes hold the same map; every rebuild
	 * of the widgets replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RalrafenTerminalCMDGuiMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu; in this class they are only used as the payload of
	 * the back-arrow message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Replaced with a new, empty box each time m_7856_ runs, which is why m_6574_ saves and
	 * restores its text.
	 */
	EditBox commandBox;

	ImageButton imagebutton_upgradesbutton;
	ImageButton imagebutton_backarrowbutton;

	public RalrafenTerminalCMDGuiScreen(RalrafenTerminalCMDGuiMenu container,
			Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 160 and 111 are the width and height that m_7286_ uses to draw the main texture.
		this.f_97726_ = 160;
		this.f_97727_ = 111;
	}

	private static final ResourceLocation texture = new ResourceLocation("ralrafen:textures/screens/ralrafen_terminal_cmd_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Draw order: background pass, superclass pass, the text box by an explicit call, then the
		// hover tooltips, so tooltips are drawn last.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.commandBox.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each zone uses strict bounds relative to f_97735_/f_97736_; for example, the first
		// accepts mouseX from f_97735_-5 to f_97735_+73 and mouseY from f_97736_+12 to
		// f_97736_+18.
		if (mouseX > this.f_97735_ - 6 && mouseX < this.f_97735_ + 74 && mouseY > this.f_97736_ + 11
				&& mouseY < this.f_97736_ + 19)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.tooltip_sets_the_credit_balance_to_zero"), mouseX, mouseY);
		if (mouseX > this.f_97735_ - 9 && mouseX < this.f_97735_ + 48 && mouseY > this.f_97736_ - 1
				&& mouseY < this.f_97736_ + 5)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.tooltip_cheatdisabled_commands"), mouseX, mouseY);
		if (mouseX > this.f_97735_ - 7 && mouseX < this.f_97735_ + 90 && mouseY > this.f_97736_ + 22
				&& mouseY < this.f_97736_ + 30)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.tooltip_exchanges_all_credits_for_emeral"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_,
				this.f_97726_, this.f_97727_);
		// The 230x134 frame at (-38,-21) extends past the 160x111 panel on every side; the black
		// screen covers the same area after it, and the command overlay is inset 6 and 5 pixels.
		// Later blits paint over earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cyberspaceterminalgui2.png"), this.f_97735_ - 38,
				this.f_97736_ - 21, 0, 0, 230, 134, 230, 134);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/black_screen2.png"), this.f_97735_ - 38,
				this.f_97736_ - 21, 0, 0, 230, 134, 230, 134);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cmd_overlay.png"), this.f_97735_ - 32,
				this.f_97736_ - 16, 0, 0, 219, 123, 219, 123);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled before the text box and consumed. Otherwise, while
		// commandBox.m_93696_() is true, every key goes to the box and its result is returned, so
		// the superclass never sees it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		if (commandBox.m_93696_())
			return commandBox.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		commandBox.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before the superclass call and written back after it. If that call
		// rebuilds the widgets through m_7856_, the new empty box gets the typed text back.
		String commandBoxValue = commandBox.m_94155_();
		super.m_6574_(minecraft, width, height);
		commandBox.m_94144_(commandBoxValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// -1 as an int has every bit set; the label rows at y 10, 20 and 30 sit beside the tooltip
		// zones tested in m_88315_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.label_empty"), -20, 64,
				-15155105, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.label_commands"), -9, -3,
				-15155105, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.label_1_creditreset"), -8, 10,
				-1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.label_empty1"), -8, 20, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.label_reset_upgrade_name"), -8, 30, -1,
				false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		commandBox = new EditBox(this.f_96547_, this.f_97735_ - 19, this.f_97736_ + 75, 192, 18,
				Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.k")) {
			// Both overrides re-check the value after the superclass update: an empty box shows
			// the "k" translation as its hint, and any text clears it with null.
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(
							Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.k").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(
							Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.k").getString());
				else
					m_94167_(null);
			}
		};
		// Set once here because the box starts empty and neither override has run yet.
		commandBox.m_94167_(
				Component.m_237115_("gui.ralrafen.ralrafen_terminal_cmd_gui.k").getString());
		commandBox.m_94199_(32767);
		guistate.put("text:k", commandBox);
		this.m_7787_(this.commandBox);

		imagebutton_upgradesbutton = new ImageButton(this.f_97735_ + 56, this.f_97736_ + 1128, 37, 9, 0,
				0, 9, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_upgradesbutton.png"), 37, 18,
				e -> {
				});
		guistate.put("button:imagebutton_upgradesbutton", imagebutton_upgradesbutton);
		this.m_142416_(imagebutton_upgradesbutton);

		// The texture is 4x14, two 7-pixel states stacked; the offset of 7 selects the lower one
		// on hover.
		imagebutton_backarrowbutton = new ImageButton(this.f_97735_ - 20, this.f_97736_ - 3, 4, 7, 0, 0, 7,
				new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_backarrowbutton.png"), 4, 14,
				e -> {
					// Sends button id 1 with the block position to the server, then runs the same
					// static handler directly on the client with the same arguments.
					RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenTerminalCMDGuiButtonMessage(1, x, y, z));
					RalrafenTerminalCMDGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_backarrowbutton", imagebutton_backarrowbutton);
		this.m_142416_(imagebutton_backarrowbutton);
	}
}
