/*
 * Defines a wall with the platform block's stone properties. forceSolidOn makes the wall count as
 * solid in the checks that use that flag.
 */
package ralrafen.block;

import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlatformBlockWallBlock extends WallBlock {
    public PlatformBlockWallBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASEDRUM).forceSolidOn());
    }
}
