/*
 * Registers one creative tab whose title, icon and contents are all built lazily, so the item
 * holders are read only after the registries are filled. The displayItems callback runs when the
 * tab's contents are generated. It adds entries in the order listed, which is the order players
 * see.
 */
package ralrafen.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RalrafenModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "ralrafen");
	/**
	 * The icon supplier is called when the tab is drawn, after items exist, so reading
	 * QUANTUM_CORE here is safely deferred. The title is a translation key and shows as raw text
	 * if the language file lacks it.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RALRAFEN_CREATIVE_TAB = REGISTRY.register("ralrafen_creative_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.ralrafen.ralrafen_creative_tab")).icon(() -> new ItemStack(RalrafenModItems.QUANTUM_CORE.get())).displayItems((parameters, tabData) -> {
				// asItem() returns the block item that RalrafenModItems registered under the same
				// id. Entries not accepted here, such as FABRICATOR, DATA_BLOCK or NETCRACKER, do
				// not show in this tab.
				tabData.accept(RalrafenModBlocks.CYBERBLOCK.get().asItem());
				tabData.accept(RalrafenModBlocks.PLATFORM_CAUTION_BLOCK.get().asItem());
				tabData.accept(RalrafenModBlocks.PLATFORM_BLOCK.get().asItem());
				tabData.accept(RalrafenModBlocks.PLATFORM_BLOCK_STAIRS.get().asItem());
				tabData.accept(RalrafenModBlocks.PLATFORM_BLOCK_SLAB.get().asItem());
				tabData.accept(RalrafenModBlocks.PLATFORM_BLOCK_WALL.get().asItem());
				tabData.accept(RalrafenModBlocks.MACHINE_CASING_BLOCK.get().asItem());
				tabData.accept(RalrafenModBlocks.VIRTUAL_MACHINE_CORE.get().asItem());
				tabData.accept(RalrafenModBlocks.TERMINAL.get().asItem());
				tabData.accept(RalrafenModItems.MOBILE_TERMINAL.get());
				tabData.accept(RalrafenModItems.WRENCH.get());
				tabData.accept(RalrafenModItems.QUANTUM_CORE.get());
				tabData.accept(RalrafenModItems.SYNTHETIC_CAPSULE.get());
				tabData.accept(RalrafenModItems.GRAPHITE_BLEND.get());
				tabData.accept(RalrafenModItems.GRAPHITE_FIBER.get());
				tabData.accept(RalrafenModItems.GRAPHENE_MESH.get());
				tabData.accept(RalrafenModItems.GRAPHENE_COATED_IRON_INGOT.get());
				tabData.accept(RalrafenModItems.POLYMER_BLEND.get());
				tabData.accept(RalrafenModItems.POLYMER.get());
				tabData.accept(RalrafenModItems.BOUNDING_ACID.get());
			}).build());
}
