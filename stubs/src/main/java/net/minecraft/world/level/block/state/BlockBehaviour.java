// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

/**
 * Holds the Properties a block is built with and the use and tick hooks that blocks override.
 */
public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	/** Right-click with an empty hand or an item that does nothing to the block. */
	protected net.minecraft.world.InteractionResult useWithoutItem(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player,
			net.minecraft.world.phys.BlockHitResult hit) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	/** A scheduled tick (LevelAccessor.scheduleTick) of this block at pos. */
	protected void tick(BlockState state, net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
	}

	/**
	 * Only destroyTime is kept: the other setters, and strength's explosion resistance, are
	 * ignored, unlike Minecraft, whose Properties store them.
	 */
	public static class Properties {
		public float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		public Properties mapColor(MapColor color) {
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties sound(SoundType sound) {
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> light) {
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			return this;
		}

		public Properties noCollission() {
			return this;
		}

		public Properties noOcclusion() {
			return this;
		}

		public Properties forceSolidOn() {
			return this;
		}

		public Properties replaceable() {
			return this;
		}
	}
}
