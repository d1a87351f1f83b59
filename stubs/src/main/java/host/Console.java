// Host stand-in (not a Minecraft or NeoForge class): the console launcher. Starts the integrated server with the mod
// on a world folder (first argument, default ./run/world) and reads lines from standard input (see README).
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Feeds standard input to a Host one line at a time: a line starting with a player's name runs
 * that player's action or slash command, and the rest drive the server; a failing line only prints
 * its error, and quit or end of input stops the host and saves.
 */
public final class Console {
	private Console() {
	}

	public static void main(String[] args) throws Exception {
		Path world = Path.of(args.length > 0 ? args[0] : "run/world");
		Host host = new Host(world, System.out::println);
		System.out.println("[host] ready: mod " + ModLoader.modId() + ", world " + world.toAbsolutePath());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			try {
				if (!run(host, line))
					break;
			} catch (RuntimeException e) {
				System.out.println("[host] error: " + e);
			}
		}
		host.stop();
	}

	/** Runs one console line; false when the line was quit. */
	public static boolean run(Host host, String line) {
		List<String> w = Arrays.asList(line.split("\\s+"));
		switch (w.get(0)) {
		case "join" -> host.join(w.get(1));
		case "leave" -> host.leave(w.get(1));
		case "op" -> host.op(w.get(1));
		case "tp" -> host.tp(w.get(1), w.get(2), d(w.get(3)), d(w.get(4)), d(w.get(5)));
		case "setblock" -> host.setblock(w.get(1), i(w.get(2)), i(w.get(3)), i(w.get(4)), w.get(5));
		case "summon" -> host.summon(w.get(1), w.get(2), i(w.get(3)), i(w.get(4)), i(w.get(5)));
		case "give" -> host.give(w.get(1), w.get(2), w.size() > 3 ? i(w.get(3)) : 1);
		case "tick" -> host.tick(w.size() > 1 ? i(w.get(1)) : 1);
		case "look" -> host.look(w.get(1));
		case "save" -> host.save();
		case "restart" -> host.restart();
		case "quit" -> {
			return false;
		}
		default -> {
			if (w.size() < 2)
				throw new IllegalArgumentException("Unknown line: " + line);
			String name = w.get(0);
			if (w.get(1).startsWith("/")) {
				host.command(name, line.substring(line.indexOf('/')));
				return true;
			}
			switch (w.get(1)) {
			case "place" -> host.place(name, w.get(2), i(w.get(3)), i(w.get(4)), i(w.get(5)));
			case "use" -> host.use(name, i(w.get(2)), i(w.get(3)), i(w.get(4)));
			case "useitem" -> host.useItem(name);
			case "break" -> host.breakBlock(name, i(w.get(2)), i(w.get(3)), i(w.get(4)));
			case "attack" -> host.attack(name, w.get(2));
			case "interact" -> host.interact(name, w.get(2));
			case "send" -> host.send(name, w.get(2), w.subList(3, w.size()));
			case "click" -> host.click(name, i(w.get(2)));
			case "esc" -> host.key(name, "ESCAPE");
			case "key" -> host.key(name, w.get(2));
			default -> throw new IllegalArgumentException("Unknown line: " + line);
			}
		}
		}
		return true;
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}
}
