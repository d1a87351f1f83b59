// Stand-in for net.neoforged.fml.event.lifecycle.FMLClientSetupEvent (NeoForge is not available here): only the members the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
