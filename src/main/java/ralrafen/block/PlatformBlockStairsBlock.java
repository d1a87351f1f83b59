/*
 * Defines stairs that share the platform block's stone properties; the base state passed to the
 * stair constructor is air.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlatformBlockStairsBlock extends StairBlock {
    public PlatformBlockStairsBlock() {
        super(Blocks.AIR.defaultBlockState(), BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.0f, 10).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASEDRUM));
    }

    /**
     * Returns 10, the same blast resistance given through strength, so explosions treat these
     * stairs like the other platform pieces.
     */
    @Override
    public float getExplosionResistance() {
        return 10.0f;
    }
}
