// Stand-in for net.minecraft.network.codec.StreamEncoder (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
	void encode(O buffer, T value);
}
