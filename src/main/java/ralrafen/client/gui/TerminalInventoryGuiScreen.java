/*
 * Client-side container screen for the terminal menu, drawn as a 250×236 panel of stacked
 * textures, some of which appear only while a procedure checked against the player returns true.
 * The procedures are re-evaluated on every frame in renderBg, so overlays follow player state
 * without any extra sync in this class. Six image buttons each send a
 * TerminalInventoryGuiButtonMessage carrying an index from 0 to 5 and the menu's block coordinates
 * to the server. Each one then runs the same handleButtonAction locally with the client-side
 * player. Escape closes the container directly.
 */
package ralrafen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;

import ralrafen.init.RalrafenModScreens;
import ralrafen.network.TerminalInventoryGuiButtonMessage;
import ralrafen.procedures.DarknetConnectionLinkCommandImageProcedure;
import ralrafen.procedures.DarknetConnectionLinkSkullImageProcedure;
import ralrafen.procedures.JoystickImage1Procedure;
import ralrafen.procedures.JoystickImage2Procedure;
import ralrafen.procedures.JoystickImage3Procedure;
import ralrafen.procedures.JoystickImage4Procedure;
import ralrafen.world.inventory.TerminalInventoryGuiMenu;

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
 * The world, coordinates and player are copied from the menu once at construction; the coordinates
 * are what every button message carries.
 */
public class TerminalInventoryGuiScreen extends AbstractContainerScreen<TerminalInventoryGuiMenu> implements RalrafenModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set true and then back to false inside updateMenuState, so it reads false at any time
	 * outside that call.
	 */
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_enterbuttonguinew;
	private ImageButton imagebutton_escbutton;
	private ImageButton imagebutton_joystickbuttonleftright;
	private ImageButton imagebutton_joystickbuttonleftright1;
	private ImageButton imagebutton_joystickbuttonupdown;
	private ImageButton imagebutton_joystickbuttonupdown1;

	private static final ResourceLocation TERMINAL_KEYBOARD_TEXTURE = ResourceLocation.parse("ralrafen:textures/screens/terminalkeyboardtexture.png");
	private static final ResourceLocation TERMINAL_SCREEN_TEXTURE = ResourceLocation.parse("ralrafen:textures/screens/terminalscreentexture.png");
	private static final ResourceLocation PROMPT_WINDOW = ResourceLocation.parse("ralrafen:textures/screens/promptwindow.png");
	private static final ResourceLocation INVENTORY_BACKGROUND = ResourceLocation.parse("ralrafen:textures/screens/inventorybackground.png");
	private static final ResourceLocation DATA_PORT_4 = ResourceLocation.parse("ralrafen:textures/screens/data_port_4.png");
	private static final ResourceLocation DARKNET_EXEC = ResourceLocation.parse("ralrafen:textures/screens/darknetexec.png");
	private static final ResourceLocation SLOT_1 = ResourceLocation.parse("ralrafen:textures/screens/slot_1.png");
	private static final ResourceLocation DATACRACK_DISPLAY = ResourceLocation.parse("ralrafen:textures/screens/datacrack_display.png");
	private static final ResourceLocation TERMINAL_SKULL = ResourceLocation.parse("ralrafen:textures/screens/terminalskull.png");
	private static final ResourceLocation JOYSTICK_DOWN = ResourceLocation.parse("ralrafen:textures/screens/joystick_down.png");
	private static final ResourceLocation JOYSTICK_LEFT = ResourceLocation.parse("ralrafen:textures/screens/joystick_left.png");
	private static final ResourceLocation JOYSTICK_RIGHT = ResourceLocation.parse("ralrafen:textures/screens/joystick_right.png");
	private static final ResourceLocation JOYSTICK_UP = ResourceLocation.parse("ralrafen:textures/screens/joystick_up.png");
	private static final ResourceLocation DATA_MONITOR_2 = ResourceLocation.parse("ralrafen:textures/screens/data_monitor_2.png");

	public TerminalInventoryGuiScreen(TerminalInventoryGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes, e.g. a 480-wide window gives
		// leftPos (480 - 250) / 2 = 115; all blit and button offsets below are relative to that
		// origin.
		this.imageWidth = 250;
		this.imageHeight = 236;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// No element state is applied here; incoming updates are accepted and dropped.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it sits above the background, slots and
		// buttons.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any tint and turns on alpha blending so transparent texture regions show what
		// lies beneath; blending is switched off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws a whole texture at its native size (u and v at 0, region equal to
		// texture size). Order matters: the screen, at rows 1–166, is drawn after the keyboard,
		// which starts at row 166, so the screen covers the keyboard's top row.
		guiGraphics.blit(TERMINAL_KEYBOARD_TEXTURE, this.leftPos + 9, this.topPos + 166, 0, 0, 232, 69, 232, 69);
		guiGraphics.blit(TERMINAL_SCREEN_TEXTURE, this.leftPos + 1, this.topPos + 1, 0, 0, 248, 166, 248, 166);
		// Drawn after the screen so this 10-pixel strip at rows 151–160 lies on top of it.
		guiGraphics.blit(PROMPT_WINDOW, this.leftPos + 7, this.topPos + 151, 0, 0, 236, 10, 236, 10);

		guiGraphics.blit(INVENTORY_BACKGROUND, this.leftPos + 43, this.topPos + 39, 0, 0, 164, 78, 164, 78);
		guiGraphics.blit(DATA_PORT_4, this.leftPos + 43, this.topPos + 120, 0, 0, 20, 20, 20, 20);
		// One procedure gates both this overlay and the data-crack display below. At leftPos - 3
		// the overlay pokes 3 pixels past the panel's left edge.
		if (DarknetConnectionLinkCommandImageProcedure.execute(entity))
			guiGraphics.blit(DARKNET_EXEC, this.leftPos + -3, this.topPos + 137, 0, 0, 175, 40, 175, 40);
		// Starts at x 249 and the display after it at 253–291, so both sit at or beyond the
		// 250-wide panel's right edge.
		guiGraphics.blit(SLOT_1, this.leftPos + 249, this.topPos + 116, 0, 0, 4, 24, 4, 24);
		if (DarknetConnectionLinkCommandImageProcedure.execute(entity))
			guiGraphics.blit(DATACRACK_DISPLAY, this.leftPos + 253, this.topPos + 118, 0, 0, 39, 20, 39, 20);
		// Drawn after the inventory background and data port, so when shown it covers the middle
		// of the screen area.
		if (DarknetConnectionLinkSkullImageProcedure.execute(entity))
			guiGraphics.blit(TERMINAL_SKULL, this.leftPos + 63, this.topPos + 5, 0, 0, 124, 149, 124, 149);
		// All four joystick images share the same 68×68 spot. If more than one procedure is true,
		// the one drawn last wins, in the order down, left, right, up.
		if (JoystickImage4Procedure.execute(entity))
			guiGraphics.blit(JOYSTICK_DOWN, this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage1Procedure.execute(entity))
			guiGraphics.blit(JOYSTICK_LEFT, this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage3Procedure.execute(entity))
			guiGraphics.blit(JOYSTICK_RIGHT, this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		if (JoystickImage2Procedure.execute(entity))
			guiGraphics.blit(JOYSTICK_UP, this.leftPos + 173, this.topPos + 167, 0, 0, 68, 68, 68, 68);
		guiGraphics.blit(DATA_MONITOR_2, this.leftPos + 125, this.topPos + 218, 0, 0, 49, 17, 49, 17);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container through the player and returns true so the base screen does
		// not handle the key too; every other key falls through to the default container handling.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel because the base class translates to
		// leftPos/topPos before calling this. -3355444 is the opaque ARGB colour 0xFFCCCCCC, and
		// false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.ralrafen.terminal_inventory_gui.label_inventory"), 43, 28, -3355444, false);
	}

	@Override
	public void init() {
		// super.init must run first because it sets leftPos and topPos, which every button
		// position uses. init runs again when the window is resized, so the buttons are rebuilt at
		// the new origin.
		super.init();
		// Index 0. The click sends the message to the server and then calls handleButtonAction on
		// the client with the same index and coordinates, so the action runs on both sides.
		this.imagebutton_enterbuttonguinew = new ImageButton(this.leftPos + 141, this.topPos + 184, 32, 17,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/enterbuttonguinew.png"), ResourceLocation.parse("ralrafen:textures/screens/enterbuttonguinewhovered2.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(0, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Overrides the default sprite drawing to stretch the chosen texture over the
				// whole widget. sprites.get picks the second texture while the button is hovered
				// or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_enterbuttonguinew);
		// Index 1, a 16×17 button at the keyboard's top-left corner (9, 167), the same point where
		// the keyboard texture begins.
		this.imagebutton_escbutton = new ImageButton(this.leftPos + 9, this.topPos + 167, 16, 17,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/escbutton.png"), ResourceLocation.parse("ralrafen:textures/screens/escbuttonhovered.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(1, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_escbutton);
		// Index 2. This and the next three buttons tile the 68×68 joystick area at (173, 167):
		// this one spans x 175–197, index 3 spans 217–239, index 5 spans rows 167–189 and index 4
		// spans rows 211–233. The centre square, 198–216 by 190–210, has no button.
		this.imagebutton_joystickbuttonleftright = new ImageButton(this.leftPos + 175, this.topPos + 189, 23, 19,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonleftright.png"), ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonleftright.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(2, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_joystickbuttonleftright);
		// Index 3, placed to the right of the joystick centre at the same height as index 2.
		this.imagebutton_joystickbuttonleftright1 = new ImageButton(this.leftPos + 217, this.topPos + 189, 23, 19,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonleftright.png"), ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonleftright.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(3, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_joystickbuttonleftright1);
		// Index 4, the bottom button of the joystick cross.
		this.imagebutton_joystickbuttonupdown = new ImageButton(this.leftPos + 198, this.topPos + 211, 19, 23,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonupdown.png"), ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonupdown.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(4, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_joystickbuttonupdown);
		// Index 5, the top button, at row 167, the same row as the joystick images.
		this.imagebutton_joystickbuttonupdown1 = new ImageButton(this.leftPos + 199, this.topPos + 167, 19, 23,
				new WidgetSprites(ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonupdown.png"), ResourceLocation.parse("ralrafen:textures/screens/joystickbuttonupdown.png")), e -> {
			int x = TerminalInventoryGuiScreen.this.x;
			int y = TerminalInventoryGuiScreen.this.y;
			int z = TerminalInventoryGuiScreen.this.z;
			PacketDistributor.sendToServer(new TerminalInventoryGuiButtonMessage(5, x, y, z));
			TerminalInventoryGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_joystickbuttonupdown1);
	}
}
