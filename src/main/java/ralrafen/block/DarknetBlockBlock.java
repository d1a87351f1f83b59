/*
 * A block with hardness -1, so mining cannot break it, huge blast resistance, and light level 10.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DarknetBlockBlock extends Block {
	public DarknetBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(-1, 3600000).lightLevel(s -> 10));
	}
}
