// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		if (overlay)
			minecraft.gui.setOverlayMessage(message, false);
		else
			minecraft.show("[chat] " + message.getString());
	}

	/** Closes the screen here and tells the server, as the game's client does. */
	@Override
	public void closeContainer() {
		int id = containerMenu.containerId;
		minecraft.setScreen(null);
		super.closeContainer();
		if (minecraft.getSingleplayerServer() != null) {
			var serverPlayer = minecraft.getSingleplayerServer().getPlayerList().getPlayer(getUUID());
			if (serverPlayer != null && serverPlayer.containerMenu.containerId == id)
				minecraft.getSingleplayerServer().execute(serverPlayer::doCloseContainer);
		}
	}
}
