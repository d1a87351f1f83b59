// Host stand-in (not a Minecraft or NeoForge class): loads the mod the way NeoForge does, once per JVM.
// Reads META-INF/neoforge.mods.toml, constructs the @Mod class with the mod bus, registers the static
// @SubscribeEvent methods of every @EventBusSubscriber class by parameter type (mod-bus events on the mod bus,
// the rest on NeoForge.EVENT_BUS), then fires the registration and setup events.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	public static final IEventBus MOD_BUS = new IEventBus("mod");
	private static Path modRoot;
	private static String modId;
	private static List<Class<?>> modClasses;

	private ModLoader() {
	}

	public static synchronized void load() {
		if (modRoot != null)
			return;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
			modRoot = Paths.get(toml.toURI()).getParent().getParent();
			String text = Files.readString(Paths.get(toml.toURI()), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
			if (!m.find())
				throw new IllegalStateException("neoforge.mods.toml names no modId");
			modId = m.group(1);
			modClasses = scanClasses(modRoot);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		Blocks.bootstrap();
		Items.bootstrap();
		NeoForgeRegistries.ATTACHMENT_TYPES.key();
		Class<?> modClass = null;
		for (Class<?> c : modClasses) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = c;
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
		try {
			// Only a constructor taking just the mod bus is tried, whereas NeoForge also accepts
			// constructors that take the mod container or the dist.
			modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct the mod class " + modClass.getName(), e);
		}
		for (Class<?> c : modClasses) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			// Only the mod id is checked here, whereas NeoForge also skips subscribers whose dist
			// does not match the running side.
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				registerSubscriber(c);
		}
		for (Map.Entry<ResourceKey<?>, Registry<?>> e : List.copyOf(BuiltInRegistries.ALL.entrySet())) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			RegisterEvent event = new RegisterEvent((ResourceKey) e.getKey(), e.getValue());
			MOD_BUS.post(event);
		}
		MOD_BUS.post(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
		MOD_BUS.post(new FMLCommonSetupEvent());
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		// Client setup is posted in the same run as common setup, whereas NeoForge posts it only
		// on a physical client.
		MOD_BUS.post(new FMLClientSetupEvent());
		ClientRegistrations.fire(MOD_BUS);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void registerSubscriber(Class<?> c) {
		for (Method method : c.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
				continue;
			Class<?> type = method.getParameterTypes()[0];
			if (!Event.class.isAssignableFrom(type))
				throw new IllegalStateException("@SubscribeEvent method " + method + " does not take an event");
			method.setAccessible(true);
			IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? MOD_BUS : NeoForge.EVENT_BUS;
			bus.addListener((Class) type, event -> {
				try {
					method.invoke(null, event);
				} catch (java.lang.reflect.InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r)
						throw r;
					if (e.getCause() instanceof Error err)
						throw err;
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	private static List<Class<?>> scanClasses(Path root) throws IOException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
				name = name.substring(0, name.length() - ".class".length());
				try {
					classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
				} catch (ClassNotFoundException | LinkageError e) {
					throw new IllegalStateException("Could not load mod class " + name, e);
				}
			}
		}
		return classes;
	}

	public static Path modRoot() {
		load();
		return modRoot;
	}

	public static String modId() {
		load();
		return modId;
	}

	public static List<Class<?>> modClasses() {
		load();
		return modClasses;
	}
}
