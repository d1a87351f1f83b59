/*
 * Monster mob with one boolean synchronised to clients, an attack-animation flag that starts
 * false. finalizeSpawn finishes the base spawn setup, then passes the level and the mob to
 * ObligatorOnInitialEntitySpawnProcedure and returns the base result.
 */
package ralrafen.entity;

import ralrafen.procedures.ObligatorOnInitialEntitySpawnProcedure;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ObligatorEntity extends PathfinderMob {
	/**
	 * The id is defined once for the class; reading or writing it before defineSynchedData has
	 * registered a default fails.
	 */
	public static final EntityDataAccessor<Boolean> DATA_ObligatorAttackAnimation = SynchedEntityData.defineId(ObligatorEntity.class, EntityDataSerializers.BOOLEAN);

	public ObligatorEntity(EntityType<ObligatorEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ObligatorAttackAnimation, false);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// This procedure gets only the level and the mob, with no coordinates.
		ObligatorOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}
}
