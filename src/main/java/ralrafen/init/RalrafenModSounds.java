/*
 * Registers the mod's sound events under the ralrafen namespace. Each event is variable-range, so
 * the distance at which it can be heard scales with the volume it is played at. Each event is
 * built with a location identical to its registry id, and that is the key the sounds.json entries
 * must use.
 */
package ralrafen.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Sound events for the "ralrafen" namespace.
 */
public class RalrafenModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "ralrafen");
	/**
	 * The registry id and the location passed to the event are the same string. Changing one
	 * without the other leaves the registered id pointing at an event with a different sound
	 * location.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> WRENCH = REGISTRY.register("wrench", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "wrench")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VIRTUAL_MACHINE_START = REGISTRY.register("virtual_machine_start", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "virtual_machine_start")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KEYBOARD_BUTTON = REGISTRY.register("keyboard_button", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "keyboard_button")));
	/**
	 * The field name and the id differ: this sound is addressed as "ralrafen:terminal_open_sound",
	 * not by the field name.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TERMINALOPEN = REGISTRY.register("terminal_open_sound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "terminal_open_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DATADEPOSIT = REGISTRY.register("datadeposit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "datadeposit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DARKNETSPAWN = REGISTRY.register("darknetspawn", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "darknetspawn")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RALRAFEN_AMBIENT_SOUND = REGISTRY.register("ralrafen_ambient_sound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "ralrafen_ambient_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RALRAFEN_AMBIENT_MORSECODE_SOUND = REGISTRY.register("ralrafen_ambient_morsecode_sound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ralrafen", "ralrafen_ambient_morsecode_sound")));
}
