// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft is not available here): only the members the mod calls.
// Nothing is rendered here, so these only keep the state a screen sets.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private static final float[] shaderColor = { 1, 1, 1, 1 };
	private static boolean blend;

	private RenderSystem() {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static void defaultBlendFunc() {
	}
}
