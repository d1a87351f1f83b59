// Stand-in for org.lwjgl.glfw.GLFW (LWJGL is not available here): only the key codes the mod and the host use.
package org.lwjgl.glfw;

public final class GLFW {
	public static final int GLFW_KEY_X = 88;
	public static final int GLFW_KEY_ESCAPE = 256;

	private GLFW() {
	}
}
