// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel: a client-to-server packet channel.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

@SuppressWarnings("unchecked")
public class SimpleChannel {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
    private final Map<Integer, Function<PacketBuffer, ?>> decoders = new HashMap<>();
    private final Map<Integer, BiConsumer<Object, Supplier<NetworkEvent.Context>>> handlers = new HashMap<>();
    private ServerPlayerEntity serverPlayer;

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, id);
        encoders.put(id, (BiConsumer<Object, PacketBuffer>) encoder);
        decoders.put(id, decoder);
        handlers.put(id, (BiConsumer<Object, Supplier<NetworkEvent.Context>>) handler);
    }

    /** Joins the server player to the client's connection; null leaves the packets with no sender. */
    public void join(ServerPlayerEntity player) {
        serverPlayer = player;
    }

    /** Writes the id and the packet; the server reads the id back, decodes the packet and handles it. */
    public void sendToServer(Object message) {
        ByteBuf bytes = Unpooled.buffer();
        int id = ids.get(message.getClass());
        bytes.writeByte(id);
        encoders.get(id).accept(message, new PacketBuffer(bytes));
        int received = bytes.readUnsignedByte();
        NetworkEvent.Context context = new NetworkEvent.Context(serverPlayer);
        handlers.get(received).accept(decoders.get(received).apply(new PacketBuffer(bytes)), () -> context);
    }
}
