/*
 * Defines a slab with the same properties as the platform block: stone map colour, hardness 1,
 * blast resistance 10, correct tool needed, bass drum sound.
 */
package ralrafen.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlatformBlockSlabBlock extends SlabBlock {
    public PlatformBlockSlabBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASEDRUM));
    }
}
