/*
 * Defines a stone-coloured block with hardness 1 and blast resistance 10. It drops only when mined
 * with the correct tool and sounds as a bass drum.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlatformBlockBlock extends Block {
    public PlatformBlockBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASEDRUM));
    }
}
