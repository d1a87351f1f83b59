// Stand-in for net.neoforged.neoforge.registries.RegisterEvent (NeoForge is not available here): fired on the mod bus once for each registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Unlike NeoForge's RegisterEvent, this stub has no register methods.
 */
public class RegisterEvent extends Event implements IModBusEvent {
	private final ResourceKey<? extends Registry<?>> key;
	private final Registry<?> registry;

	public RegisterEvent(ResourceKey<? extends Registry<?>> key, Registry<?> registry) {
		this.key = key;
		this.registry = registry;
	}

	public ResourceKey<? extends Registry<?>> getRegistryKey() {
		return key;
	}

	public Registry<?> getRegistry() {
		return registry;
	}
}
