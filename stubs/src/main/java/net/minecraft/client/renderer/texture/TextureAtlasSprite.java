// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
