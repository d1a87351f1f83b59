// Stand-in for net.neoforged.fml.event.IModBusEvent (NeoForge is not available here): marks the events of the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
