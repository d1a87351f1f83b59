/*
 * PathfinderMob subtype with no added fields or behaviour; the constructor only forwards type and
 * level.
 */
package ralrafen.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class DarknetRift2Entity extends PathfinderMob {
	public DarknetRift2Entity(EntityType<DarknetRift2Entity> type, Level world) {
		super(type, world);
	}
}
