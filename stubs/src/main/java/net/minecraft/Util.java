// Stand-in for net.minecraft.Util (Minecraft is not available here): only the members the mod calls.
// The platform records the addresses it is asked to open instead of starting a browser.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class Util {
	private Util() {
	}

	public static OS getPlatform() {
		// This always gives UNKNOWN here, while the game reports the system it detects.
		return OS.UNKNOWN;
	}

	public enum OS {
		UNKNOWN;

		public final List<String> opened = new ArrayList<>();

		public void openUri(String uri) {
			opened.add(uri);
		}
	}
}
