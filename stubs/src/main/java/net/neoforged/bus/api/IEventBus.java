// Stand-in for net.neoforged.bus.api.IEventBus (NeoForge is not available here): only the members the mod calls.
// Listeners are kept per event class and called for the event's class and its supertypes, in the order added.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
	private record Listener(Class<?> type, Consumer<Object> action) {
	}

	private final String name;
	private final List<Listener> listeners = new ArrayList<>();

	public IEventBus(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
		listeners.add(new Listener(type, e -> listener.accept((T) e)));
	}

	/** Registers the @SubscribeEvent instance methods of an object by their parameter type. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(Object target) {
		for (java.lang.reflect.Method method : target.getClass().getMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1 || java.lang.reflect.Modifier.isStatic(method.getModifiers()))
				continue;
			addListener((Class) method.getParameterTypes()[0], event -> {
				try {
					method.invoke(target, event);
				} catch (java.lang.reflect.InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r)
						throw r;
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	/**
	 * Canceled events still reach every later listener; the game skips those not set to receive
	 * them.
	 */
	public <T extends Event> T post(T event) {
		for (Listener l : List.copyOf(listeners)) {
			if (l.type.isInstance(event))
				l.action.accept(event);
		}
		return event;
	}

	@Override
	public String toString() {
		return name;
	}
}
