/*
 * Defines a stone-coloured casing block that sounds like metal and gives light level 5. It has
 * hardness 1 and blast resistance 10, needs the correct tool to drop, and plays the iron
 * xylophone.
 */
package ralrafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class VirtualMachineCasingBlock extends Block {
    public VirtualMachineCasingBlock() {
        super(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).sound(SoundType.METAL).strength(1.0f, 10).lightLevel(blockstate -> 5).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.IRON_XYLOPHONE));
    }
}
