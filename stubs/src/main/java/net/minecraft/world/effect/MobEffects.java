// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = effect("speed");
	public static final Holder<MobEffect> DIG_SPEED = effect("haste");
	public static final Holder<MobEffect> DAMAGE_BOOST = effect("strength");
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = effect("resistance");
	public static final Holder<MobEffect> SATURATION = effect("saturation");

	private MobEffects() {
	}

	private static Holder<MobEffect> effect(String name) {
		// The holder here is direct and the effect is not registered, while the game registers
		// each effect.
		return Holder.direct(new MobEffect(name));
	}
}
