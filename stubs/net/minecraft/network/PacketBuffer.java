// Stand-in for Minecraft's net.minecraft.network.PacketBuffer: a packet's bytes, kept in a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a ByteBuf here; Minecraft's PacketBuffer itself extends ByteBuf.
 */
public class PacketBuffer {
    private final ByteBuf bytes;

    public PacketBuffer(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public PacketBuffer writeInt(int value) {
        bytes.writeInt(value);
        return this;
    }

    public int readInt() {
        return bytes.readInt();
    }

    public PacketBuffer writeBoolean(boolean value) {
        bytes.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return bytes.readBoolean();
    }
}
