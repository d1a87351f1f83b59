/*
 * Checks for a solid 3x3x3 cube of machine casing next to a given block position. If the cube is
 * there, it opens the terminal menu and plays an open sound. The single static execute takes the
 * world, the block coordinates as doubles and an entity. It only reads block states, changes no
 * blocks and keeps nothing between calls. Once the shape matches, two independent steps follow in
 * order: a server player is sent TerminalRalrafenGuiMenu bound to that position, then the sound
 * plays at one of three random pitches on whichever side made the call.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModBlocks;
import ralrafen.world.inventory.TerminalRalrafenGuiMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Has no fields and no instance methods, so every call of execute is independent and nothing needs
 * to be created or reset first.
 */
public class TerminalBlockOnBlockRightClickedProcedure {
	/**
	 * Each coordinate is offset first and then floored by BlockPos.containing, so fractional
	 * inputs still address whole blocks. For example, x = 10.7 gives the centre column 10, x - 1 =
	 * 9.7 gives 9, and a negative x of -0.5 floors to -1, not 0. The four directions are joined by
	 * OR, so casing on several sides opens the terminal the same way. Which direction matched is
	 * not recorded or passed on to the menu.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here means a null entity gets neither a menu nor a sound, and no block state
		// is read at all.
		if (entity == null)
			return;
		// Because && binds tighter than ||, this is four alternatives joined by OR. The first
		// match wins, and the checks in the later alternatives stop running once one passes. For
		// -z and +z, the three layers at distance 1, 2 and 3 must each be a full 3x3 of casing in
		// the x-y plane around (x, y), which is 27 blocks. For +x and -x, the same three layers
		// are full 3x3s in the y-z plane. The layers within the -z and +z
		// groups are written in the order 1, 3, 2, but && makes that order irrelevant to the
		// result. Only exact casing blocks count, compared by block identity, so other states of
		// the same block still match, while any other block fails. Any edit to the shape must be
		// mirrored across all four directions, or the terminal will accept different structures
		// depending on which way it faces.
		if ((world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
				&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				|| (world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 3)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 2)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				|| ((world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x + 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()))
				&& (world.getBlockState(BlockPos.containing(x + 2, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 2, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x + 3, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x + 3, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				|| ((world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
						&& (world.getBlockState(BlockPos.containing(x - 1, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()))
				&& (world.getBlockState(BlockPos.containing(x - 2, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 2, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())
				&& (world.getBlockState(BlockPos.containing(x - 3, y, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y + 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z + 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get()
						&& world.getBlockState(BlockPos.containing(x - 3, y - 1, z - 1)).getBlock() == RalrafenModBlocks.MACHINE_CASING_BLOCK.get())) {
			// Only a server-side player gets a menu. For a client-side player or any other entity,
			// the shape check can still pass, and then only the sound step below runs.
			if (entity instanceof ServerPlayer serverPlayer) {
				// The floored position of the block at the centre of the shape test. The anonymous
				// provider captures it for createMenu, and it is also passed to openMenu, so both
				// halves of the menu refer to the same block.
				BlockPos _bpos = BlockPos.containing(x, y, z);
				// The position in the second argument is written into the data that opens the
				// screen on the client, where the client-side menu reads it. The provider's
				// createMenu builds the server-side counterpart from the same position.
				serverPlayer.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						// A literal component is shown exactly as written and is not looked up as
						// a translation key, so this title reads the same in every language.
						return Component.literal("TerminalRalrafenGui");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					// Called by openMenu with the container id it assigned and the opening
					// player's inventory, and both are passed straight through to the menu
					// constructor.
					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// The server-side menu gets a fresh buffer that holds only the block
						// position. This mirrors the data sent through openMenu, so
						// TerminalRalrafenGuiMenu reads the same layout on both sides.
						return new TerminalRalrafenGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			// Picks the pitch with two separate random draws. The first draw is below 0.5 half the
			// time, which gives pitch 1. Otherwise a fresh draw below 0.5 gives 0.95, and the rest
			// give 1.05. That makes the odds 50%, 25% and 25%, not a third each, and reusing a
			// single draw for both tests would change this split.
			if (Math.random() < 0.5) {
				// A LevelAccessor that is not a Level cannot play sounds, so in that case a pitch
				// is still drawn but nothing is heard. The same check repeats in each branch.
				if (world instanceof Level _level) {
					// The side decides which call plays the sound: the server broadcasts it, while
					// the client plays it only for itself.
					if (!_level.isClientSide()) {
						// Passing null as the player sends the sound to every nearby player, the
						// clicker included, at the floored block position with volume 1 and pitch
						// 1.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")), SoundSource.NEUTRAL, 1, 1);
					} else {
						// On the client the sound plays only for this client, at the raw double
						// coordinates rather than the floored block. The final false starts it
						// without a distance delay.
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (Math.random() < 0.5) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Same broadcast as the first branch, at pitch 0.95 for a slightly lower
						// tone.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")), SoundSource.NEUTRAL, 1,
								(float) 0.95);
					} else {
						// Client-only playback matching the branch above, again at pitch 0.95 and
						// without a distance delay.
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")),
								SoundSource.NEUTRAL, 1, (float) 0.95, false);
					}
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The remaining case, about a quarter of calls that pass the check,
						// broadcasts at pitch 1.05 for a slightly higher tone.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")), SoundSource.NEUTRAL, 1,
								(float) 1.05);
					} else {
						// Client-only counterpart at pitch 1.05. Each side draws its own random
						// numbers, so if the procedure runs on both client and server, the two can
						// pick different pitches.
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:terminal_open_sound")),
								SoundSource.NEUTRAL, 1, (float) 1.05, false);
					}
				}
			}
		}
	}
}
