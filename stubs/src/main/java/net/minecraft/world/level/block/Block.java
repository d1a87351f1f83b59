// Stand-in for net.minecraft.world.level.block.Block (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One block state per block in this stub, made once in the constructor and returned by
 * defaultBlockState, unlike Minecraft, where a block's properties give it several states.
 */
public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
	private final BlockState defaultState;
	private Item item;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		this.defaultState = new BlockState(this);
	}

	public final BlockState defaultBlockState() {
		return defaultState;
	}

	public float defaultDestroyTime() {
		return properties.destroyTime;
	}

	/** Here only so that blocks of the mod can override it: the stand-in keeps no explosion resistance. */
	public float getExplosionResistance() {
		return 0.0F;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}

	public MutableComponent getName() {
		return Component.translatable(getDescriptionId());
	}

	public Item asItem() {
		if (item == null) {
			for (Item candidate : BuiltInRegistries.ITEM) {
				if (candidate instanceof net.minecraft.world.item.BlockItem b && b.getBlock() == this)
					item = candidate;
			}
		}
		return item == null ? net.minecraft.world.item.Items.AIR : item;
	}

	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public void wasExploded(Level level, BlockPos pos, Explosion explosion) {
	}

	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
