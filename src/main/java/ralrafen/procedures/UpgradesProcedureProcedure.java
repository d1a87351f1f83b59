/*
 * Applies a player's bought upgrades on every player tick through the PlayerTickEvent.Post
 * subscription, or when other code calls the public execute directly. Inside ralrafen_dimension,
 * each owned upgrade grants a matching effect, permission to fly, or cancelled fall damage.
 * Outside it, Ascent flight is taken back unless the player is in creative or spectator mode,
 * which getEntityGameType reports on either logical side. The handler runs on both client and
 * server ticks, so effects are only added on the server, while flight permission is set on both
 * sides.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class UpgradesProcedureProcedure {
	/**
	 * Fires once per player per tick after that player's tick logic, on both logical sides.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code apply the same upgrade logic outside the tick event by passing a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// All upgrade effects apply only inside the Ralrafen dimension.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))) {
			// Each effect lasts 20 ticks at amplifier 1 (level II) with visible set to false, and
			// is renewed every tick so it does not lapse while the flag holds. After leaving the
			// dimension it runs out within 20 ticks.
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EfficiencyUpgrade) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 1, false, false));
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).StrenghtUpgrade) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20, 1, false, false));
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).AscentUpgrade) {
				// Flight is allowed on both sides, and onUpdateAbilities passes the changed
				// abilities on so that flying is possible at once.
				if (entity instanceof Player _player) {
					_player.getAbilities().mayfly = true;
					_player.onUpdateAbilities();
				}
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).ResistanceUpgrade) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 1, false, false));
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).SwiftnessUpgrade) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 1, false, false));
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).SaturationUpgrade) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 20, 1, false, false));
			}
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).NoImpactUpgrade) {
				// Resetting fall distance every tick means landings in Ralrafen never deal fall
				// damage.
				entity.fallDistance = 0;
			}
		}
		// Outside Ralrafen the Ascent upgrade's flight is revoked for players in neither creative nor
		// spectator mode
		if (!(entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension")))) {
			if (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).AscentUpgrade) {
				// A null game mode, which comes from an unknown client player info or a
				// non-player, counts as neither.
				if (getEntityGameType(entity) != GameType.CREATIVE && getEntityGameType(entity) != GameType.SPECTATOR) {
					if (entity instanceof Player _player) {
						// This runs every tick outside Ralrafen for Ascent owners, so flight
						// granted by other sources in survival is cleared as well.
						_player.getAbilities().mayfly = false;
						_player.onUpdateAbilities();
					}
				}
			}
		}
	}

	/**
	 * Server players report their mode directly, while on the client the mode comes from the
	 * connection's player-list entry, which may be absent; every other entity gets null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo _playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			return _playerInfo != null ? _playerInfo.getGameMode() : null;
		}
		return null;
	}
}
