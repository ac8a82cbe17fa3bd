// Stand-in for the game's network buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {

    /**
     * Fixed at 65536 bytes and never grows, unlike the game's buffer, which expands; writing past
     * the end throws BufferOverflowException.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        bytes.put((byte) value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.get(readerIndex++);
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public RegistryFriendlyByteBuf writeUtf(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(utf.length).bytes.put(utf);
        return this;
    }

    public String readUtf() {
        int length = readVarInt();
        readerIndex += length;
        return new String(bytes.array(), readerIndex - length, length, StandardCharsets.UTF_8);
    }

    public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) {
        return writeVarInt(pos.x()).writeVarInt(pos.y()).writeVarInt(pos.z());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readVarInt(), readVarInt(), readVarInt());
    }
}
