// Stand-in for net.minecraft.util.datafix.DataFixTypes (Minecraft is not available here): only the members the mod calls.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
