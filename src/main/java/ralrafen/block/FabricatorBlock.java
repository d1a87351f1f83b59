/*
 * A block with metal sound and map colour, hardness 1 and blast resistance 10, and no behaviour of
 * its own. noOcclusion stops it from culling the faces of neighbouring blocks.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class FabricatorBlock extends Block {
	public FabricatorBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(1.0f, 10).noOcclusion());
	}
}
