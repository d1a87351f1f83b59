// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft is not available here): only the members the mod calls.
// Ids are numbered per class hierarchy as the game does; a value must be defined before it is read or set.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Map<Integer, Object> values;

	private SynchedEntityData(Map<Integer, Object> values) {
		this.values = values;
	}

	/**
	 * No 254 id limit here, unlike the game.
	 */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = clazz.getSuperclass(); c != null && id == 0; c = c.getSuperclass())
			id = ID_COUNTS.getOrDefault(c, 0);
		id = Math.max(id, ID_COUNTS.getOrDefault(clazz, 0));
		ID_COUNTS.put(clazz, id + 1);
		return new EntityDataAccessor<>(id, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id()))
			throw new IllegalArgumentException("Unknown synched data key " + key.id());
		return (T) values.get(key.id());
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		get(key);
		// Unlike the game, the entity is not notified of the change.
		values.put(key.id(), key.serializer().copy(value));
	}

	public static class Builder {
		private final Map<Integer, Object> values = new HashMap<>();

		public Builder(Object entity) {
		}

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			if (values.containsKey(key.id()))
				throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
			values.put(key.id(), value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(values);
		}
	}
}
