// Stand-in for net.minecraft.client.KeyMapping (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int keyCode;

	public KeyMapping(String name, int keyCode, String category) {
		// The category is dropped here, while the game keeps it.
		this.name = name;
		this.keyCode = keyCode;
	}

	public String getName() {
		return name;
	}

	public int getKeyCode() {
		return keyCode;
	}

	/** Called by the keyboard handler when the bound key goes down or up while no screen is open. */
	public void setDown(boolean down) {
	}
}
