// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
}
