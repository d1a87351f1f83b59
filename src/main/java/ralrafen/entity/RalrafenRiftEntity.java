package ralrafen.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class RalrafenRiftEntity extends PathfinderMob {
	public RalrafenRiftEntity(EntityType<RalrafenRiftEntity> type, Level world) {
		super(type, world);
	}
}
