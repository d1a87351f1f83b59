/*
 * Runs at a block position. It queries the world with m_6443_ for Player and ServerPlayer matches
 * inside boxes built by AABB.m_165882_ around the point. If either class matches in the size-8
 * box, it calls m_8767_ with BLACK_WALL_PARTICLE at the eight corners of a unit cube. Otherwise,
 * if neither class matches in the size-32 box, it writes an INVISIBLE_BLACK_WALL_BLOCK state at
 * the position. When a match lies in the larger box but not the smaller one, neither branch acts.
 */
package ralrafen.procedures;

import com.google.common.collect.UnmodifiableIterator;

import ralrafen.init.RalrafenModBlocks;
import ralrafen.init.RalrafenModParticleTypes;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class InvisibleBlackWallBlockTickingOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Both classes are queried, and the first branch is taken if either result is non-empty.
		if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()
				|| !world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()) {
			// Offsets of 0 or 1 on each axis give the eight corners. A block at (5, 10, 5) gets
			// points from (5, 10, 5) through (6, 11, 6), each with count 1 and spread 0.1.
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), x, y, z, 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), (x + 1), y, z, 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), x, y, (z + 1), 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), (x + 1), y, (z + 1), 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), x, (y + 1), z, 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), (x + 1), (y + 1), z, 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), x, (y + 1), (z + 1), 1, 0.1, 0.1, 0.1, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PARTICLE.get()), (x + 1), (y + 1), (z + 1), 1, 0.1, 0.1, 0.1, 0);
		} else {
			// Both results must be empty here; one match in the larger box keeps the current block
			// as it is.
			if ((world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 32, 32, 32), e -> true).isEmpty()
					&& world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 32, 32, 32), e -> true).isEmpty())) {
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				// Starts from the new block's m_49966_ state and overlays values taken from the
				// state currently at the position.
				BlockState _bs = (RalrafenModBlocks.INVISIBLE_BLACK_WALL_BLOCK.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					// The counterpart property is looked up by the m_61708_ of the old key in the
					// new block's m_49965_. Properties the new block lacks are skipped.
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							// A failing set is swallowed, so that property keeps the value it had
							// in _bs and the loop moves on.
							_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// Written with flag 3 after every property has been copied.
				world.m_7731_(_bp, _bs, 3);
			}
		}
	}
}
