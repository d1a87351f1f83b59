// Stand-in for net.minecraft.world.item.Rarity (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
