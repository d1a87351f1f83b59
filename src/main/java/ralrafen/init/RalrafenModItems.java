/*
 * Declares the mod's items, mixing standalone items with block items that wrap the holders from
 * RalrafenModBlocks. Block items go through the private block helpers. These copy the block's id
 * path, so item and block share one name, and they defer the block lookup until the item supplier
 * runs. Field order here is the order in which entries are added to the register.
 */
package ralrafen.init;

import ralrafen.item.BoundingAcidItem;
import ralrafen.item.GrapheneCoatedIronIngotItem;
import ralrafen.item.GrapheneMeshItem;
import ralrafen.item.GraphiteBlendItem;
import ralrafen.item.GraphiteFiberItem;
import ralrafen.item.MobileTerminalItem;
import ralrafen.item.NetcrackerItem;
import ralrafen.item.PolymerBlendItem;
import ralrafen.item.PolymerItem;
import ralrafen.item.QuantumCoreItem;
import ralrafen.item.SyntheticCapsuleItem;
import ralrafen.item.WrenchItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Items, including one block item per block, registered under the same "ralrafen" namespace.
 */
public class RalrafenModItems {
	/**
	 * This must stay above every field that calls block(). Static fields initialise top to bottom,
	 * and the helpers dereference REGISTRY, which would still be null if it were declared later.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("ralrafen");
	/**
	 * Takes the casing block's id, so this item is registered as virtual_machine_casing, matching
	 * this field's name rather than the block field's name.
	 */
	public static final DeferredItem<Item> VIRTUAL_MACHINE_CASING = block(RalrafenModBlocks.MACHINE_CASING_BLOCK);
	public static final DeferredItem<Item> VIRTUAL_MACHINE_CORE = block(RalrafenModBlocks.VIRTUAL_MACHINE_CORE);
	public static final DeferredItem<Item> WRENCH = REGISTRY.register("wrench", WrenchItem::new);
	public static final DeferredItem<Item> VIRTUAL_MACHINE = block(RalrafenModBlocks.VIRTUAL_MACHINE);
	public static final DeferredItem<Item> VIRTUAL_MACHINE_BOUNDING_BOX = block(RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX);
	public static final DeferredItem<Item> GRAPHITE_BLEND = REGISTRY.register("graphite_blend", GraphiteBlendItem::new);
	public static final DeferredItem<Item> GRAPHITE_FIBER = REGISTRY.register("graphite_fiber", GraphiteFiberItem::new);
	public static final DeferredItem<Item> GRAPHENE_MESH = REGISTRY.register("graphene_mesh", GrapheneMeshItem::new);
	public static final DeferredItem<Item> GRAPHENE_COATED_IRON_INGOT = REGISTRY.register("graphene_coated_iron_ingot", GrapheneCoatedIronIngotItem::new);
	public static final DeferredItem<Item> QUANTUM_CORE = REGISTRY.register("quantum_core", QuantumCoreItem::new);
	public static final DeferredItem<Item> SYNTHETIC_CAPSULE = REGISTRY.register("synthetic_capsule", SyntheticCapsuleItem::new);
	public static final DeferredItem<Item> PLATFORM_BLOCK = block(RalrafenModBlocks.PLATFORM_BLOCK);
	public static final DeferredItem<Item> PLATFORM_BLOCK_STAIRS = block(RalrafenModBlocks.PLATFORM_BLOCK_STAIRS);
	public static final DeferredItem<Item> PLATFORM_BLOCK_SLAB = block(RalrafenModBlocks.PLATFORM_BLOCK_SLAB);
	public static final DeferredItem<Item> PLATFORM_CAUTION_BLOCK = block(RalrafenModBlocks.PLATFORM_CAUTION_BLOCK);
	/**
	 * This is the only block item with custom properties; stacksTo(1) keeps terminals from
	 * stacking.
	 */
	public static final DeferredItem<Item> TERMINAL = block(RalrafenModBlocks.TERMINAL, new Item.Properties().stacksTo(1));
	public static final DeferredItem<Item> CYBERBLOCK = block(RalrafenModBlocks.CYBERBLOCK);
	public static final DeferredItem<Item> FABRICATOR = block(RalrafenModBlocks.FABRICATOR);
	public static final DeferredItem<Item> POLYMER = REGISTRY.register("polymer", PolymerItem::new);
	public static final DeferredItem<Item> POLYMER_BLEND = REGISTRY.register("polymer_blend", PolymerBlendItem::new);
	public static final DeferredItem<Item> BOUNDING_ACID = REGISTRY.register("bounding_acid", BoundingAcidItem::new);
	public static final DeferredItem<Item> MOBILE_TERMINAL = REGISTRY.register("mobile_terminal", MobileTerminalItem::new);
	public static final DeferredItem<Item> PLATFORM_BLOCK_WALL = block(RalrafenModBlocks.PLATFORM_BLOCK_WALL);
	public static final DeferredItem<Item> DATA_BLOCK = block(RalrafenModBlocks.DATA_BLOCK);
	public static final DeferredItem<Item> NETCRACKER = REGISTRY.register("netcracker", NetcrackerItem::new);
	/**
	 * A bare Item with default properties that has no class of its own.
	 */
	public static final DeferredItem<Item> DATA_EXTRACTOR = REGISTRY.register("data_extractor", () -> new Item(new Item.Properties()));

	/**
	 * Shorthand for block items with default properties; each call makes a fresh Properties
	 * object.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getPath() drops the namespace, so "ralrafen:terminal" gives "terminal". block.get() runs
		// inside the supplier at item registration, after blocks are registered, so the holder is
		// already resolved by then.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

}
