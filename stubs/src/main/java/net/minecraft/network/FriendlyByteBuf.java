// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft is not available here): only the members the mod calls.
// It wraps a Netty buffer instead of extending it.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
	protected final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & -128) != 0) {
			source.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		source.writeByte(value);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = source.readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new RuntimeException("VarInt too big");
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		source.writeLong(((long) (pos.getX() & 0x3FFFFFF) << 38) | ((long) (pos.getZ() & 0x3FFFFFF) << 12) | (pos.getY() & 0xFFF));
		return this;
	}

	public BlockPos readBlockPos() {
		long packed = source.readLong();
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	/**
	 * Adds the name field that NbtIo.write puts after the type byte, which the game's network NBT
	 * leaves out, so the bytes differ.
	 */
	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		if (tag == null) {
			source.writeByte(0);
			return this;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			NbtIo.write(tag, new DataOutputStream(bytes));
			source.writeBytes(bytes.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/**
	 * No size quota here, unlike the game's readNbt, and a root that is not a compound fails as
	 * UncheckedIOException, not DecoderException.
	 */
	public CompoundTag readNbt() {
		if (source.getByte(source.readerIndex()) == 0) {
			source.readByte();
			return null;
		}
		byte[] rest = new byte[source.readableBytes()];
		source.getBytes(source.readerIndex(), rest);
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(rest);
			CompoundTag tag = NbtIo.read(new DataInputStream(in));
			source.skipBytes(rest.length - in.available());
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
