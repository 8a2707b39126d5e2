/*
 * Sends a key-state flag to the server, written and read as a single boolean, and stores it on the
 * sender's persistent data under "veinMiningKeyPressed". Unlike InventoryCollectPacket, the sender
 * is fetched before queuing, so a null sender skips enqueueWork entirely. The packet is marked
 * handled either way.
 */
package com.example.chainmining.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class VeinMiningKeyPacket {
    private final boolean isKeyPressed;

    public VeinMiningKeyPacket(boolean isKeyPressed) {
        this.isKeyPressed = isKeyPressed;
    }

    // パケットのエンコード（バッファに書き込む）
    public static void encode(VeinMiningKeyPacket pkt, PacketBuffer buffer) {
        buffer.writeBoolean(pkt.isKeyPressed);
    }

    // パケットのデコード（バッファから読み込む）
    public static VeinMiningKeyPacket decode(PacketBuffer buffer) {
        return new VeinMiningKeyPacket(buffer.readBoolean());
    }

    // パケットの処理
    public static void handle(VeinMiningKeyPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ServerPlayerEntity player = ctx.getSender();
        // The player captured here is the one the lambda writes to when the task later runs on the
        // server thread.
        if (player != null) {
            ctx.enqueueWork(() -> {
                // プレイヤーのNBTデータに保存
                player.getPersistentData().func_74757_a("veinMiningKeyPressed", pkt.isKeyPressed);
            });
        }
        ctx.setPacketHandled(true);
    }

    public boolean isKeyPressed() {
        return isKeyPressed;
    }
}
