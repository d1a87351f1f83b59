package ralrafen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import host.Console;
import host.Host;

/** Boots the host with the mod on a fresh world folder; each test drives it with console lines. */
public abstract class HostTestBase {
	/**
	 * A fresh world folder for each test, so no saved data carries over.
	 */
	@TempDir
	Path world;
	protected Host host;
	protected final List<String> out = new ArrayList<>();

	@BeforeEach
	void startHost() {
		host = new Host(world, out::add);
	}

	@AfterEach
	void stopHost() {
		host.stop();
	}

	/** Runs console lines and returns what they printed. */
	protected List<String> run(String... lines) {
		// Only the lines printed from here on are returned. The copy stays the same when later
		// lines are printed.
		int from = out.size();
		for (String line : lines)
			Console.run(host, line);
		return new ArrayList<>(out.subList(from, out.size()));
	}

	protected String said(String... lines) {
		return String.join("\n", run(lines));
	}
}
