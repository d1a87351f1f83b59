/*
 * Defines a light green block that gives full light level 15 and plays the bit note-block sound.
 * Its hardness of -1 makes it unbreakable, and its blast resistance is huge.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class CyberblockBlock extends Block {
    public CyberblockBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).strength(-1, 3600000).lightLevel(blockstate -> 15).instrument(NoteBlockInstrument.BIT));
    }
}
