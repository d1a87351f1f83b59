package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenTerminalGuiButtonMessage;
import ralrafen.world.inventory.RalrafenTerminalGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Main terminal screen: a single enter button over the ralrafen icon, with a tooltip on the same
 * 16x16 area.
 */
public class RalrafenTerminalGuiScreen extends AbstractContainerScreen<RalrafenTerminalGuiMenu> {
	private final static HashMap<String, Object> guistate = RalrafenTerminalGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_enterbutton;

	public RalrafenTerminalGuiScreen(RalrafenTerminalGuiMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 160;
		this.f_97727_ = 111;
	}

	private static final ResourceLocation texture = new ResourceLocation("ralrafen:textures/screens/ralrafen_terminal_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The hover zone runs from -20 to -4 and -3 to 13 against the panel origin, which is the
		// area the icon is drawn in at 16x16.
		if (mouseX > this.f_97735_ - 20 && mouseX < this.f_97735_ - 4 && mouseY > this.f_97736_ - 3
				&& mouseY < this.f_97736_ + 13)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_terminal_gui.tooltip_ralrafen"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_,
				this.f_97726_, this.f_97727_);

		// The backgrounds are drawn in order, so later textures cover earlier ones; the 230x134
		// frame is offset by (-38, -21) to frame the 160x111 panel.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cyberspaceterminalgui2.png"), this.f_97735_ - 38,
				this.f_97736_ - 21, 0, 0, 230, 134, 230, 134);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/ralrafen_icon.png"), this.f_97735_ - 20,
				this.f_97736_ - 3, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/ui_overlay.png"), this.f_97735_ - 33,
				this.f_97736_ - 16, 0, 0, 219, 123, 219, 123);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 (Escape) closes the container screen straight away.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// An 18x18 button whose texture is 18x36: the upper half is drawn normally and the lower
		// half (v offset 18) on hover.
		imagebutton_enterbutton = new ImageButton(this.f_97735_ - 21, this.f_97736_ - 4, 18, 18, 0, 0, 18,
				new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_enterbutton.png"), 18, 36,
				e -> {
					// Button id 0 is sent to the server and also handled locally, so the client
					// reacts without waiting for the server.
					RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenTerminalGuiButtonMessage(0, x, y, z));
					RalrafenTerminalGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_enterbutton", imagebutton_enterbutton);
		this.m_142416_(imagebutton_enterbutton);
	}
}
