/*
 * PathfinderMob subtype with no added fields or behaviour; the constructor only forwards type and
 * level.
 */
package ralrafen.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class DarknetRuptureEntity extends PathfinderMob {
	public DarknetRuptureEntity(EntityType<DarknetRuptureEntity> type, Level world) {
		super(type, world);
	}
}
