package ralrafen.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class RalrafenRift2Entity extends PathfinderMob {
	public RalrafenRift2Entity(EntityType<RalrafenRift2Entity> type, Level world) {
		super(type, world);
	}
}
