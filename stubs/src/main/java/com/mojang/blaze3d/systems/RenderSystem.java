// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft is not available here): only the members the mod calls.
// Nothing is rendered here, so these calls do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private RenderSystem() {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
