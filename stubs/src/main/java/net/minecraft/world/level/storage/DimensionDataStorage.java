// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage (Minecraft is not available here): only the members the mod calls.
// Saved data lives here by name; dirty entries are written as gzip NBT to <world>/data/<name>.dat on save and read back on first use.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Failed reads throw here and stored data is never upgraded, unlike Minecraft, which logs a failed
 * read and fixes older data with the factory's DataFixTypes.
 */
public class DimensionDataStorage {
	private final Path dataFolder;
	private final Map<String, SavedData> cache = new LinkedHashMap<>();

	public DimensionDataStorage(Path dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			data = readSavedData(factory, name);
			if (data == null) {
				data = factory.constructor().get();
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	private <T extends SavedData> T readSavedData(SavedData.Factory<T> factory, String name) {
		Path file = dataFolder.resolve(name + ".dat");
		if (!Files.exists(file))
			return null;
		try {
			CompoundTag root = NbtIo.readCompressed(file);
			return factory.deserializer().apply(root.getCompound("data"), RegistryAccess.EMPTY);
		} catch (IOException e) {
			throw new UncheckedIOException("Error loading saved data: " + name, e);
		}
	}

	public void save() {
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			SavedData data = entry.getValue();
			if (!data.isDirty())
				continue;
			CompoundTag root = new CompoundTag();
			root.put("data", data.save(new CompoundTag(), RegistryAccess.EMPTY));
			root.putInt("DataVersion", 3955);
			try {
				NbtIo.writeCompressed(root, dataFolder.resolve(entry.getKey() + ".dat"));
			} catch (IOException e) {
				throw new UncheckedIOException("Could not save data " + entry.getKey(), e);
			}
			data.setDirty(false);
		}
	}
}
