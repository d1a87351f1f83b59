// Stand-in for net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent (NeoForge is not available here): only the members the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
}
