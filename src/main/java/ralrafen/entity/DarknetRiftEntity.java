/*
 * PathfinderMob subtype with no added behaviour; its constructor only forwards type and level.
 */
package ralrafen.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class DarknetRiftEntity extends PathfinderMob {
	public DarknetRiftEntity(EntityType<DarknetRiftEntity> type, Level world) {
		super(type, world);
	}
}
