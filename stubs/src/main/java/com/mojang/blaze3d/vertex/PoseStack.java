// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft is not available here): only the members the mod calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
