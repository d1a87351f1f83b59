// Stand-in for net.minecraft.network.codec.StreamCodec (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return decoder.decode(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				encoder.encode(buffer, value);
			}
		};
	}

	/** Writes nothing and always reads back the one given value; encoding any other value is refused. */
	static <B, V> StreamCodec<B, V> unit(V instance) {
		return of((buffer, value) -> {
			if (!instance.equals(value))
				throw new IllegalStateException("unit codec of " + instance + " was given " + value);
		}, buffer -> instance);
	}
}
