/*
 * Mob with two values synchronised from server to client, an integer size and an explosion flag.
 * Once the base spawn setup has run, DataEntityOnInitialEntitySpawnProcedure gets the level, the
 * mob's position and the mob itself.
 */
package ralrafen.entity;

import ralrafen.procedures.DataEntityOnInitialEntitySpawnProcedure;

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

public class DataEntityEntity extends PathfinderMob {
	/**
	 * Ids are assigned per class when the class loads, and each one needs a default in
	 * defineSynchedData before it is read or set.
	 */
	public static final EntityDataAccessor<Integer> DATA_DataSize = SynchedEntityData.defineId(DataEntityEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_Explosion = SynchedEntityData.defineId(DataEntityEntity.class, EntityDataSerializers.BOOLEAN);

	public DataEntityEntity(EntityType<DataEntityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Defaults: size 0, explosion flag false.
		builder.define(DATA_DataSize, 0);
		builder.define(DATA_Explosion, false);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// This runs after super, so the procedure sees a mob whose base spawn setup is finished;
		// the base group data is returned unchanged.
		DataEntityOnInitialEntitySpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}
}
