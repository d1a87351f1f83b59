/*
 * Shows the upgrade panel for RalrafenUpgradeGuiMenu: layered textures, per-upgrade vein images,
 * hover tooltips and five image buttons. m_7286_ draws the layers bottom to top and asks four
 * display procedures, each given the player copied from the menu, whether to draw a vein image.
 * m_88315_ adds a tooltip when the cursor sits in one of four rectangles, each surrounding one of
 * the four upgrade buttons. Each button press sends a RalrafenUpgradeGuiButtonMessage with its own
 * id from 0 to 4 plus the menu position to the server, then runs the same action locally. Buttons
 * are also recorded in the menu's static guistate map.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenUpgradeGuiButtonMessage;
import ralrafen.procedures.FeatherfallUpgradeDisplayProcedure;
import ralrafen.procedures.NourishedUpgradeDisplayProcedure;
import ralrafen.procedures.SkyboundUpgradeDisplayProcedure;
import ralrafen.procedures.SpeedUpgradeDisplayProcedure;
import ralrafen.world.inventory.RalrafenUpgradeGuiMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RalrafenUpgradeGuiScreen extends AbstractContainerScreen<RalrafenUpgradeGuiMenu> {
	/**
	 * Shared with the menu class and every screen instance; each m_7856_ call overwrites the five
	 * "button:" entries.
	 */
	private final static HashMap<String, Object> guistate = RalrafenUpgradeGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_unlimitedheartsupgrade;
	ImageButton imagebutton_flyingupgrade;
	ImageButton imagebutton_nohungerupgrade;
	ImageButton imagebutton_speedupgrade;
	ImageButton imagebutton_backarrowbutton;

	public RalrafenUpgradeGuiScreen(RalrafenUpgradeGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base texture in m_7286_ is drawn at exactly these 160 by 111 pixels, and all other
		// offsets are measured from f_97735_/f_97736_.
		this.f_97726_ = 160;
		this.f_97727_ = 111;
	}

	private static final ResourceLocation texture = new ResourceLocation("ralrafen:textures/screens/ralrafen_upgrade_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Tooltip checks come after super and m_280072_, so the tooltip is drawn over everything
		// else. The bounds are strict: this rectangle accepts x from 34 to 57 and y from 9 to 42
		// past the origin, which encloses button id 0 at 37..53, 17..33. The four rectangles do
		// not overlap, so at most one tooltip shows at a time.
		if (mouseX > f_97735_ + 33 && mouseX < f_97735_ + 33 + 25 && mouseY > f_97736_ + 8 && mouseY < f_97736_ + 8 + 35)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_upgrade_gui.tooltip_featherfall_overrides_fall_dama"), mouseX, mouseY);
		// Accepts x 62..85 and y -2..31, enclosing button id 1 at 65..81, 6..22.
		if (mouseX > f_97735_ + 61 && mouseX < f_97735_ + 61 + 25 && mouseY > f_97736_ + -3 && mouseY < f_97736_ + -3 + 35)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_upgrade_gui.tooltip_skybound_allows_flying_100_cre"), mouseX, mouseY);
		// Accepts x 90..113 and y 9..42, enclosing button id 2 at 93..109, 17..33.
		if (mouseX > f_97735_ + 89 && mouseX < f_97735_ + 89 + 25 && mouseY > f_97736_ + 8 && mouseY < f_97736_ + 8 + 35)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_upgrade_gui.tooltip_nourished_disables_hunger_100"), mouseX, mouseY);
		// Same columns as the id 1 rectangle but y 60..93, so it encloses only button id 3 at
		// 65..81, 68..84.
		if (mouseX > f_97735_ + 61 && mouseX < f_97735_ + 61 + 25 && mouseY > f_97736_ + 59 && mouseY < f_97736_ + 59 + 35)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.ralrafen.ralrafen_upgrade_gui.tooltip_speed_makes_you_faster_100_cre"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Base panel texture, drawn whole and unscaled at the panel origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The 230 by 134 frame spans -38..192 by -21..113 around the 160 by 111 panel, so it
		// overhangs on all four sides.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/cyberspaceterminalgui2.png"), this.f_97735_ + -38, this.f_97736_ + -21, 0, 0, 230, 134, 230, 134);

		// Backing image for the upgrade cluster, 81 by 107, covering x 33..114 and y -8..99, which
		// holds all four tooltip rectangles.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/upgrades_backround.png"), this.f_97735_ + 33, this.f_97736_ + -8, 0, 0, 81, 107, 81, 107);

		// Drawn only when the procedure returns true for the player, so the vein image works as an
		// on/off marker. It sits at 61..86, 61..93, over button id 3.
		if (SpeedUpgradeDisplayProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/bottom_veins.png"), this.f_97735_ + 61, this.f_97736_ + 61, 0, 0, 25, 32, 25, 32);

		// Each of these three checks draws the same top_veins image at a different spot, lined up
		// with the columns of buttons 0, 1 and 2.
		if (FeatherfallUpgradeDisplayProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/top_veins.png"), this.f_97735_ + 33, this.f_97736_ + 9, 0, 0, 25, 32, 25, 32);

		if (SkyboundUpgradeDisplayProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/top_veins.png"), this.f_97735_ + 61, this.f_97736_ + -2, 0, 0, 25, 32, 25, 32);

		if (NourishedUpgradeDisplayProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/top_veins.png"), this.f_97735_ + 89, this.f_97736_ + 9, 0, 0, 25, 32, 25, 32);

		// The centre piece, red crosses and overlay are drawn after the veins, so any overlap
		// covers them.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/center_point.png"), this.f_97735_ + 43, this.f_97736_ + 30, 0, 0, 61, 31, 61, 31);

		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/red_x.png"), this.f_97735_ + 41, this.f_97736_ + 61, 0, 0, 9, 9, 9, 9);

		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/red_x.png"), this.f_97735_ + 97, this.f_97736_ + 61, 0, 0, 9, 9, 9, 9);

		// Drawn last, so this 219 by 123 overlay sits above every other texture layer. It spans
		// -33..186 by -16..107.
		guiGraphics.m_280163_(new ResourceLocation("ralrafen:textures/screens/ui_overlay.png"), this.f_97735_ + -33, this.f_97736_ + -16, 0, 0, 219, 123, 219, 123);

		// Blend is switched on at the start of this method and off at the end, so the GL state
		// after this method matches the state before the first draw.
		RenderSystem.disableBlend();
	}

	/**
	 * Escape is handled here and returns true, so super never sees it; every other key is passed
	 * on unchanged.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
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
		// Width and height are 17, the texture is 17 by 34 and the vertical step is 17, so the
		// image holds two 17-pixel frames stacked top to bottom.
		imagebutton_unlimitedheartsupgrade = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 17, 17, 17, 0, 0, 17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_unlimitedheartsupgrade.png"), 17, 34, e -> {
			// Sends id 0 and the menu position to the server, then runs the same action on this
			// side with identical arguments; the other buttons repeat this pattern with ids 1 to
			// 4.
			RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenUpgradeGuiButtonMessage(0, x, y, z));
			RalrafenUpgradeGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_unlimitedheartsupgrade", imagebutton_unlimitedheartsupgrade);
		this.m_142416_(imagebutton_unlimitedheartsupgrade);

		imagebutton_flyingupgrade = new ImageButton(this.f_97735_ + 65, this.f_97736_ + 6, 17, 17, 0, 0, 17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_flyingupgrade.png"), 17, 34, e -> {
			RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenUpgradeGuiButtonMessage(1, x, y, z));
			RalrafenUpgradeGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_flyingupgrade", imagebutton_flyingupgrade);
		this.m_142416_(imagebutton_flyingupgrade);

		imagebutton_nohungerupgrade = new ImageButton(this.f_97735_ + 93, this.f_97736_ + 17, 17, 17, 0, 0, 17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_nohungerupgrade.png"), 17, 34, e -> {
			RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenUpgradeGuiButtonMessage(2, x, y, z));
			RalrafenUpgradeGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_nohungerupgrade", imagebutton_nohungerupgrade);
		this.m_142416_(imagebutton_nohungerupgrade);

		imagebutton_speedupgrade = new ImageButton(this.f_97735_ + 65, this.f_97736_ + 68, 17, 17, 0, 0, 17, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_speedupgrade.png"), 17, 34, e -> {
			RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenUpgradeGuiButtonMessage(3, x, y, z));
			RalrafenUpgradeGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_speedupgrade", imagebutton_speedupgrade);
		this.m_142416_(imagebutton_speedupgrade);

		// The back arrow is 4 by 7 with a 4 by 14 texture and two stacked frames; it uses id 4,
		// the last in this screen's 0..4 range.
		imagebutton_backarrowbutton = new ImageButton(this.f_97735_ + -20, this.f_97736_ + -3, 4, 7, 0, 0, 7, new ResourceLocation("ralrafen:textures/screens/atlas/imagebutton_backarrowbutton.png"), 4, 14, e -> {
			RalrafenMod.PACKET_HANDLER.sendToServer(new RalrafenUpgradeGuiButtonMessage(4, x, y, z));
			RalrafenUpgradeGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_backarrowbutton", imagebutton_backarrowbutton);
		this.m_142416_(imagebutton_backarrowbutton);
	}
}
