// Stand-in for net.neoforged.neoforge.event.level.BlockEvent (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
	private final BlockPos pos;

	protected BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
		// The level and state are dropped here, while NeoForge keeps them for getLevel and
		// getState.
		this.pos = pos;
	}

	public BlockPos getPos() {
		return pos;
	}

	public static class BreakEvent extends BlockEvent implements ICancellableEvent {
		private final Player player;

		public BreakEvent(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
			super(level, pos, state);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}

	public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
		private final Entity entity;

		public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placed, BlockState placedAgainst, Entity entity) {
			// placedAgainst is dropped here, while NeoForge keeps it for getPlacedAgainst.
			super(level, pos, placed);
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}
	}
}
