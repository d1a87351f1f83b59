/*
 * Checks whether a solid 3×3×3 cube of machine casing blocks sits directly against one of the four
 * horizontal sides of the position (x, y, z) and, if so, announces the connection. The sides are
 * tried in a fixed order, -z, +z, +x and then -x, in an else-if chain, so at most one side is
 * acted on even when several cubes are present. On a match, a player on the server side gets an
 * action-bar message, and the world is asked for 60 particles of one kind and 20 of another around
 * the position. Nothing is stored or returned, and when no side matches the method simply ends.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModBlocks;
import ralrafen.init.RalrafenModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no fields and keeps no state between calls, so the single static method can be called from
 * any thread that may read the given world, as often as needed.
 */
public class TerminalBlockBlockIsPlacedByProcedure {
	/**
	 * The coordinates are treated as the block position under test. Every neighbour is found by
	 * adding whole-block offsets and flooring through BlockPos.containing. For example, x = 10.0
	 * gives x - 1 = 9.0, which is block 9, while a fractional x = 10.4 still floors to 9 after
	 * subtracting 1. The entity is only used to pick who receives the message.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Without an entity the method does nothing at all, not even the particle burst, even when
		// a full cube is present. Callers must pass the entity for any effect to happen.
		if (entity == null)
			return;
		// First case is the -z side. The condition checks three layers, at z - 1, z - 3 and z - 2
		// in that order. Each layer is the 3×3 square spanning x - 1 to x + 1 and y - 1 to y + 1,
		// which makes 27 block reads in total. With z = 5 the cube fills z = 4, 3 and 2, and its
		// middle column lines up with the tested position. Because && short-circuits, the first
		// block that is not casing stops the reads and moves on to the +z case. Every block must
		// be exactly the casing block; other blocks or air fail the test.
		if (world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()) {
			// The message is sent only when the entity is a player and its level is not the
			// client. The final true argument puts the text in the action bar above the hotbar
			// rather than in chat. The section-sign sequences in the literal are formatting codes
			// that colour the braces and the words separately. The same literal is repeated in all
			// four branches, so a wording change must be made four times.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A72{ \u00A7fTerminal Connected \u00A72}")), true);
			// This spawns the larger of the two bursts, 60 particles, ahead of the 20 from the
			// second type. Any change to the counts should stay in step across the four identical
			// branches.
			for (int index0 = 0; index0 < (int) (60); index0++) {
				// Each particle's x and z are the block centre plus a value from [-0.7, 0.7), and
				// its y is the centre plus a value from [-0.5, 1). For a block at x = 10 and y =
				// 64, that gives x in about 9.8–11.2 and y in 64–65.5, so the cloud pokes slightly
				// out of the block sideways and rises above it. Each of the three velocity parts
				// is drawn from [-0.5, 0.5). Every random value comes from a freshly created
				// RandomSource. On a plain Level, addParticle only produces something visible when
				// the world is the client one; the server-side message above and these particles
				// therefore come from calls on different sides.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
			// The second burst is a third the size, 20 particles, and uses the other registered
			// particle type.
			for (int index1 = 0; index1 < (int) (20); index1++) {
				// Same spread and velocity ranges as the first burst, so both particle kinds share
				// one cloud around the block. Only the particle type differs.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES_2.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
		} else if (world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()) {
			// This is reached only when the -z cube failed. It mirrors the first case on the +z
			// side, with layers at z + 1, z + 3 and z + 2, each spanning x ± 1 and y ± 1. With z =
			// 5 the cube fills z = 6, 7 and 8. When both the -z and +z cubes are complete, only
			// the -z branch runs. The effects below are the same as in that branch.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A72{ \u00A7fTerminal Connected \u00A72}")), true);
			// Same 60-particle burst as in the -z branch. The loop variables are numbered per
			// branch but are otherwise unused beyond counting.
			for (int index2 = 0; index2 < (int) (60); index2++) {
				// The spread is centred on the tested block, not on the casing cube. That holds
				// for every side, so the effect looks the same whichever side matched.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
			// Second, smaller burst for the +z match, again 20 particles of the second type.
			for (int index3 = 0; index3 < (int) (20); index3++) {
				// Identical ranges to the other bursts: x and z within 0.7 of the centre, y from
				// the block's bottom to half a block above its top.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES_2.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
		} else if (world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()) {
			// This is reached only when neither z side matched. The cube now lies along +x, with
			// layers at x + 1, x + 2 and x + 3 in that order, each spanning y ± 1 and z ± 1. With
			// x = 10 it fills x = 11, 12 and 13. The layers are read nearest first here, while the
			// z cases read the farthest layer second. The outcome is the same, but the order
			// changes how many reads a partial cube costs before failing.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A72{ \u00A7fTerminal Connected \u00A72}")), true);
			// 60-particle burst for the +x match, unchanged from the z branches.
			for (int index4 = 0; index4 < (int) (60); index4++) {
				// The position and velocity ranges do not depend on the matched side, so nothing
				// here points the particles toward the cube.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
			// 20-particle burst of the second type for the +x match.
			for (int index5 = 0; index5 < (int) (20); index5++) {
				// Same spread as every other burst, with each coordinate and velocity part drawn
				// from its own new random source.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES_2.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
		} else if (world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()) {
			// This is the last case, tried only after the -z, +z and +x cubes have all failed. It
			// checks layers at x - 1, x - 2 and x - 3, each spanning y ± 1 and z ± 1, so x = 10
			// needs casing at x = 9, 8 and 7. If this also fails, the chain has no else, so no
			// message or particles appear and the method just returns.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A72{ \u00A7fTerminal Connected \u00A72}")), true);
			// Final 60-particle burst for the -x match, matching the other three branches.
			for (int index6 = 0; index6 < (int) (60); index6++) {
				// Particles are placed and moved exactly as in the other branches, around the
				// centre of the tested block.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
			// Closing 20-particle burst of the second type. After this, the method ends with no
			// further checks.
			for (int index7 = 0; index7 < (int) (20); index7++) {
				// Same ranges as before. Across all branches, each particle uses six new
				// RandomSource instances, one per coordinate and velocity part, so one match
				// creates 480 random sources.
				world.addParticle((SimpleParticleType) (RalrafenModParticleTypes.TERMINAL_CONNECTED_PARTICLES_2.get()), x + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7),
						y + 0.5 + Mth.nextDouble(RandomSource.create(), -0.5, 1), z + 0.5 + Mth.nextDouble(RandomSource.create(), -0.7, 0.7), Mth.nextDouble(RandomSource.create(), -0.5, 0.5),
						Mth.nextDouble(RandomSource.create(), -0.5, 0.5), Mth.nextDouble(RandomSource.create(), -0.5, 0.5));
			}
		}
	}
}
