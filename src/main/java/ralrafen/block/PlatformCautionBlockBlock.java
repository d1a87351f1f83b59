/*
 * Defines a caution-marked block whose properties are identical to the plain platform block: stone
 * colour, hardness 1, blast resistance 10, correct tool, bass drum.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlatformCautionBlockBlock extends Block {
    public PlatformCautionBlockBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASEDRUM));
    }
}
