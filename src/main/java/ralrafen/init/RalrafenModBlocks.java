/*
 * Declares the mod's blocks as deferred holders. Each constructor reference runs only when the
 * block registry is filled, and a holder returns its block only after that. RalrafenModItems reads
 * these holders to create one block item per block, and RalrafenModTabs reads them again to fill
 * the creative tab. A block added here therefore needs entries in those files to be placeable and
 * listed.
 */
package ralrafen.init;

import ralrafen.block.CyberblockBlock;
import ralrafen.block.DataBlockBlock;
import ralrafen.block.FabricatorBlock;
import ralrafen.block.PlatformBlockBlock;
import ralrafen.block.PlatformBlockSlabBlock;
import ralrafen.block.PlatformBlockStairsBlock;
import ralrafen.block.PlatformBlockWallBlock;
import ralrafen.block.PlatformCautionBlockBlock;
import ralrafen.block.TerminalBlock;
import ralrafen.block.VirtualMachineBlock;
import ralrafen.block.VirtualMachineBoundingBoxBlock;
import ralrafen.block.VirtualMachineCasingBlock;
import ralrafen.block.VirtualMachineCoreBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Blocks under the "ralrafen" namespace; the registry must be attached to the mod event bus for
 * any holder here to resolve.
 */
public class RalrafenModBlocks {
	/**
	 * Every id below becomes "ralrafen:<name>" and is also reused as the block item id, so
	 * renaming one changes saved worlds and the matching item.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("ralrafen");
	/**
	 * The field name differs from its id. The block item built from this holder takes the id path,
	 * so its item is "ralrafen:virtual_machine_casing", not machine_casing_block.
	 */
	public static final DeferredBlock<Block> MACHINE_CASING_BLOCK = REGISTRY.register("virtual_machine_casing", VirtualMachineCasingBlock::new);
	public static final DeferredBlock<Block> VIRTUAL_MACHINE_CORE = REGISTRY.register("virtual_machine_core", VirtualMachineCoreBlock::new);
	public static final DeferredBlock<Block> VIRTUAL_MACHINE = REGISTRY.register("virtual_machine", VirtualMachineBlock::new);
	/**
	 * This is registered like every other block here, so it also gets a block item and a saved id.
	 */
	public static final DeferredBlock<Block> VIRTUAL_MACHINE_BOUNDING_BOX = REGISTRY.register("virtual_machine_bounding_box", VirtualMachineBoundingBoxBlock::new);
	public static final DeferredBlock<Block> PLATFORM_BLOCK = REGISTRY.register("platform_block", PlatformBlockBlock::new);
	public static final DeferredBlock<Block> PLATFORM_BLOCK_STAIRS = REGISTRY.register("platform_block_stairs", PlatformBlockStairsBlock::new);
	public static final DeferredBlock<Block> PLATFORM_BLOCK_SLAB = REGISTRY.register("platform_block_slab", PlatformBlockSlabBlock::new);
	public static final DeferredBlock<Block> PLATFORM_CAUTION_BLOCK = REGISTRY.register("platform_caution_block", PlatformCautionBlockBlock::new);
	public static final DeferredBlock<Block> TERMINAL = REGISTRY.register("terminal", TerminalBlock::new);
	public static final DeferredBlock<Block> CYBERBLOCK = REGISTRY.register("cyberblock", CyberblockBlock::new);
	public static final DeferredBlock<Block> FABRICATOR = REGISTRY.register("fabricator", FabricatorBlock::new);
	public static final DeferredBlock<Block> PLATFORM_BLOCK_WALL = REGISTRY.register("platform_block_wall", PlatformBlockWallBlock::new);
	public static final DeferredBlock<Block> DATA_BLOCK = REGISTRY.register("data_block", DataBlockBlock::new);
}
