// Stand-in for net.neoforged.neoforge.capabilities.EntityCapability (NeoForge is not available here): only the members the mod calls.
// Providers are registered per entity class (as RegisterCapabilitiesEvent does); the first that matches answers.
package net.neoforged.neoforge.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class EntityCapability<T, C> {
	private final Map<Class<?>, BiFunction<Object, C, T>> providers = new LinkedHashMap<>();

	private EntityCapability(ResourceLocation name) {
	}

	/**
	 * Unlike NeoForge, a repeated name gives a new capability here.
	 */
	public static <T, C> EntityCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
		return new EntityCapability<>(name);
	}

	@SuppressWarnings("unchecked")
	public <E extends Entity> void registerProvider(Class<E> entityClass, BiFunction<? super E, C, T> provider) {
		providers.put(entityClass, (BiFunction<Object, C, T>) (BiFunction<?, C, T>) provider);
	}

	public T getCapability(Entity entity, C context) {
		for (Map.Entry<Class<?>, BiFunction<Object, C, T>> e : providers.entrySet())
			if (e.getKey().isInstance(entity))
				return e.getValue().apply(entity, context);
		return null;
	}
}
