// Stand-in for net.neoforged.neoforge.items.IItemHandlerModifiable (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
