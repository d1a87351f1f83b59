// Stand-in for net.minecraft.world.level.block.state.properties.NoteBlockInstrument (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
	BASEDRUM, IRON_XYLOPHONE, BIT
}
