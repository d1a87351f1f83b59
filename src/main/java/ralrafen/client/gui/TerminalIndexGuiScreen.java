/*
 * Draws the terminal's index page and wires its buttons. A click sends the button id with the
 * block position to the server and handles the same id on the client at once. renderBg shows only
 * the two background textures and the current joystick direction. This page has four tabs and a
 * full row of function keys, f1 to f10, with ids 10 to 19.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import ralrafen.network.TerminalIndexGuiButtonMessage;
import ralrafen.procedures.JoystickImage1Procedure;
import ralrafen.procedures.JoystickImage2Procedure;
import ralrafen.procedures.JoystickImage3Procedure;
import ralrafen.procedures.JoystickImage4Procedure;
import ralrafen.world.inventory.TerminalIndexGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TerminalIndexGuiScreen extends AbstractContainerScreen<TerminalIndexGuiMenu> {
	private final Level world;
	/**
	 * Copied from the menu, so messages name the terminal block and the procedures see this
	 * player.
	 */
	private final int x, y, z;
	private final Player entity;

	public TerminalIndexGuiScreen(TerminalIndexGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel has the same size as the other terminal pages, so the shared textures and
		// offsets line up on every page.
		this.imageWidth = 250;
		this.imageHeight = 236;
	}

	private static ResourceLocation image(String name) {
		// Builds a path in the mod's namespace; for example, joystick_up gives
		// ralrafen:textures/screens/joystick_up.png.
		return ResourceLocation.parse("ralrafen:textures/screens/" + name + ".png");
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(image("terminalkeyboardtexture"), this.leftPos + 9, this.topPos + 166, 0, 0, 232, 69, 232, 69);
		guiGraphics.blit(image("terminalscreentexture"), this.leftPos + 1, this.topPos + 1, 0, 0, 248, 166, 248, 166);
		// The four joystick images share one spot. If more than one procedure returned true, the
		// one drawn last, up, would cover the others.
		if (JoystickImage4Procedure.execute(entity))
			guiGraphics.blit(image("joystick_down"), this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage1Procedure.execute(entity))
			guiGraphics.blit(image("joystick_left"), this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage3Procedure.execute(entity))
			guiGraphics.blit(image("joystick_right"), this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage2Procedure.execute(entity))
			guiGraphics.blit(image("joystick_up"), this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		RenderSystem.disableBlend();
	}

	@Override
	public void init() {
		super.init();
		button(1, "joystick_left", 175, 189, 23, 19);
		button(2, "joystick_right", 217, 189, 23, 19);
		button(3, "joystick_down", 198, 211, 19, 23);
		button(4, "joystick_up", 199, 167, 19, 23);
		// The index tab is left out here, so ids 5 to 8 are the tabs for the other four pages.
		button(5, "home", 4, 4, 46, 14);
		button(6, "connect", 53, 4, 46, 14);
		button(7, "specs", 102, 4, 46, 14);
		button(8, "config", 151, 4, 46, 14);
		// f1 gets id 10 at x 28, exactly where the loop formula would put n=1. The keys f1 to f10
		// therefore run as ids 10 to 19 from x 28 to x 154.
		button(10, "f1", 28, 168, 13, 10);
		// 9 + n continues from f1; for example, f2 is id 11 at x 42 and f10 is id 19 at x 154.
		for (int n = 2; n <= 10; n++)
			button(9 + n, "f" + n, 14 + n * 14, 168, 13, 10);
	}

	// Each button sends its id to the server and runs the same action here at once, as some
	// procedures send their request only from the client side.
	private void button(int id, String name, int bx, int by, int width, int height) {
		this.addRenderableWidget(Button.builder(Component.translatable("gui.ralrafen.terminal.button_" + name), e -> {
			PacketDistributor.sendToServer(new TerminalIndexGuiButtonMessage(id, x, y, z));
			TerminalIndexGuiButtonMessage.handleButtonAction(entity, id, x, y, z);
		}).bounds(this.leftPos + bx, this.topPos + by, width, height).build());
	}
}
