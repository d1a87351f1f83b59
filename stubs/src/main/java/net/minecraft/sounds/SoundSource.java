// Stand-in for net.minecraft.sounds.SoundSource (Minecraft is not available here): only the members the mod calls.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL, AMBIENT
}
