// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft is not available here): only the members the mod calls.
// Translatable text is looked up in the mod's assets/<ns>/lang/en_us.json, as the game's language does.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableComponent implements Component {
	private static Map<String, String> language;
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (text != null) {
			out.append(text);
		} else {
			String format = language().getOrDefault(key, key);
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
			try {
				out.append(args.length == 0 ? format : String.format(format, shown));
			} catch (RuntimeException e) {
				out.append(format);
			}
		}
		for (Component sibling : siblings)
			out.append(sibling.getString());
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}

	/**
	 * Compares rendered text only, so literal("Hi") equals a translatable that renders Hi; the
	 * game's components also compare contents, siblings and style.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof Component c && c.getString().equals(getString());
	}

	@Override
	public int hashCode() {
		return getString().hashCode();
	}

	/**
	 * Only lang/en_us.json files under mod resource roots are read, so keys that the game itself
	 * defines render as the bare key.
	 */
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			Pattern entry = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
			try {
				Enumeration<java.net.URL> files = MutableComponent.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
				while (files.hasMoreElements()) {
					String root = files.nextElement().toString().replace("META-INF/neoforge.mods.toml", "");
					java.net.URL assets = new java.net.URL(root + "assets");
					java.io.File dir = new java.io.File(assets.toURI());
					java.io.File[] namespaces = dir.listFiles();
					if (namespaces == null)
						continue;
					for (java.io.File ns : namespaces) {
						java.io.File lang = new java.io.File(ns, "lang/en_us.json");
						if (!lang.isFile())
							continue;
						try (InputStream in = new java.io.FileInputStream(lang)) {
							String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
							Matcher m = entry.matcher(json);
							while (m.find())
								language.put(unescape(m.group(1)), unescape(m.group(2)));
						}
					}
				}
			} catch (Exception e) {
				// no language file: keys are shown as they are, as the game does
			}
		}
		return language;
	}

	private static String unescape(String s) {
		return s.replace("\\\"", "\"").replace("\\n", "\n").replace("\\\\", "\\");
	}
}
