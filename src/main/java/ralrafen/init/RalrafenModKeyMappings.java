/*
 * Defines one key mapping, default key X in the ralrafen key category, and registers it on the
 * client when the key-mapping registration event fires.
 */
package ralrafen.init;

import org.lwjgl.glfw.GLFW;

import ralrafen.procedures.ExitRalrafenKeyPressedProcedure;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Client-only key mappings: the exit key runs ExitRalrafenKeyPressedProcedure when it goes down.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RalrafenModKeyMappings {
	public static final KeyMapping EXIT_RALRAFEN = new KeyMapping("key.ralrafen.exit_ralrafen", GLFW.GLFW_KEY_X, "key.categories.ralrafen") {
		// Holds the last state passed to setDown, so the override can tell a new press from
		// repeated down reports.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// The procedure runs only on a change from up to down: false then true runs it, true
			// then true does nothing, so holding the key fires it once.
			if (isDownOld != isDown && isDown)
				ExitRalrafenKeyPressedProcedure.execute();
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(EXIT_RALRAFEN);
	}
}
