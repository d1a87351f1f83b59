// Stand-in for net.minecraft.core.Holder (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core;

public interface Holder<T> {
	T value();

	record Direct<T>(T value) implements Holder<T> {
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}
}
