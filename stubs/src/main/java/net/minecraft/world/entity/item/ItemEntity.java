// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(null, level);
		setPos(x, y, z);
	}

	/**
	 * Has no effect in this stub, unlike the game.
	 */
	public void setPickUpDelay(int delay) {
	}
}
