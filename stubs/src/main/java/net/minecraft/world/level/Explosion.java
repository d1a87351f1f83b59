// Stand-in for net.minecraft.world.level.Explosion (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

public class Explosion {
}
