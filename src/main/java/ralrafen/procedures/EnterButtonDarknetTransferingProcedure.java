/*
 * Plays a key sound, moves any pending data into the player's stored data, and, when a virtual
 * machine bounding box is near and the darknet link command is set, queues a transfer of the
 * player into the darknet dimension. Player variables carry the state between these steps:
 * DataExtractorInSlot and DataAmountToDeposit drive the deposit, DarknetConnectionLinkCommand
 * gates the transfer, and DarknetConnectionLinkTransfering stays true from the press until the
 * queued task runs.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.init.RalrafenModBlocks;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EnterButtonDarknetTransferingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		{
			sx = -3;
			{
				found = false;
				// Scans a 12 by 12 by 12 cube whose offsets run from -3 to +8 on each axis around
				// (x, y, z), 1728 blocks in all; found stays true once any bounding-box block is
				// seen, and every block is still visited after a match.
				for (int index0 = 0; index0 < (int) (12); index0++) {
					sy = -3;
					for (int index1 = 0; index1 < (int) (12); index1++) {
						sz = -3;
						for (int index2 = 0; index2 < (int) (12); index2++) {
							if ((world.getBlockState(BlockPos.containing(x + sx, y + sy, z + sz))).getBlock() == RalrafenModBlocks.VIRTUAL_MACHINE_BOUNDING_BOX.get()) {
								found = true;
							}
							sz = sz + 1;
						}
						sy = sy + 1;
					}
					sx = sx + 1;
				}
			}
		}
		// On the server the sound is played with no excluded player so nearby players hear it; on
		// the client it is played locally only.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// The deposit does not depend on the scan result: 10 stored plus 5 pending becomes 15
		// stored, and the pending amount is then zeroed so it is not added twice.
		if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataExtractorInSlot && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmountToDeposit > 0) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:datadeposit")), SoundSource.NEUTRAL, 0.3f,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:datadeposit")), SoundSource.NEUTRAL, 0.3f, 1, false);
				}
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DataAmount = (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount + entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmountToDeposit);
				_vars.markSyncDirty();
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DataAmountToDeposit = 0;
				_vars.markSyncDirty();
			}
		}
		// The transfer needs both a bounding-box block in range and the link command flag;
		// otherwise the else branch may close the menu.
		if (found && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DarknetConnectionLinkCommand) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:darknetspawn")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:darknetspawn")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DarknetConnectionLinkTransfering = true;
				_vars.Overworld_X = entity.getX();
				_vars.Overworld_Y = entity.getY();
				_vars.Overworld_Z = entity.getZ();
				_vars.markSyncDirty();
			}
			// The task is queued with a delay of 40, so the flag and timer writes in this method
			// happen before it runs.
			RalrafenMod.queueServerWork(40, () -> {
				if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
					ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:darknet_dimension"));
					// A player already in the darknet is not sent again; the flag below is still
					// reset.
					ServerLevel nextLevel = _player.server.getLevel(destinationType);
					if (nextLevel != null && _player.level().dimension() != destinationType) {
						// After the move into the darknet dimension at the same coordinates, the
						// player's abilities and each active effect are sent to the client again.
						_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
						_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
						_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
						for (MobEffectInstance _effectinstance : _player.getActiveEffects())
							_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), _effectinstance, false));
						_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
					}
				}
				{
					// The flag is cleared even when no dimension move happened, for example when
					// the darknet level is missing or the entity is not a server player.
					RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
					_vars.DarknetConnectionLinkTransfering = false;
					_vars.markSyncDirty();
				}
				// Each call draws fresh random x and z values between -30000000 and 30000000, with
				// y fixed at 130.
				entity.teleportTo(Mth.nextDouble(RandomSource.create(), -30000000, 30000000), 130, Mth.nextDouble(RandomSource.create(), -30000000, 30000000));
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(Mth.nextDouble(RandomSource.create(), -30000000, 30000000), 130, Mth.nextDouble(RandomSource.create(), -30000000, 30000000),
							entity.getYRot(), entity.getXRot());
			});
			{
				// DarknetInternalTimer is set to 1 right away, before the queued task has run.
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DarknetInternalTimer = 1;
				_vars.markSyncDirty();
			}
		} else {
			// A failed check closes the open menu and shows the message in the action bar only
			// when no data extractor is in the slot; with an extractor present nothing more
			// happens.
			if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataExtractorInSlot) {
				if (entity instanceof Player _player)
					_player.closeContainer();
				if (entity instanceof Player _player) {
					if (!_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("§2{§f Virtual Machine not detected §2}")), true);
				}
			}
		}
	}
}
