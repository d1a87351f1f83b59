// Stand-in for net.minecraft.network.codec.StreamDecoder (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}
