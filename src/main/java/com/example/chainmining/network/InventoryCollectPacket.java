/*
 * Carries one on/off flag from the client to the server, which records it on the sending player's
 * persistent data under "inventoryCollectEnabled". encode writes a single boolean and decode reads
 * exactly one back, so the two must change together. handle defers the write to the server's main
 * thread through enqueueWork.
 */
package com.example.chainmining.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * インベントリ自動回収設定をサーバーに送信するパケット
 */
public class InventoryCollectPacket {
    private final boolean isEnabled;

    public InventoryCollectPacket(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    // パケットのエンコード（バッファに書き込む）
    public static void encode(InventoryCollectPacket pkt, PacketBuffer buffer) {
        buffer.writeBoolean(pkt.isEnabled);
    }

    // パケットのデコード（バッファから読み込む）
    public static InventoryCollectPacket decode(PacketBuffer buffer) {
        return new InventoryCollectPacket(buffer.readBoolean());
    }

    // パケットの処理
    public static void handle(InventoryCollectPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayerEntity player = ctx.getSender();
            // The sender is looked up inside the queued task. It is null when no player sent the
            // packet, and the task then does nothing.
            if (player != null) {
                // プレイヤーのNBTデータに保存
                player.getPersistentData().func_74757_a("inventoryCollectEnabled", pkt.isEnabled);
                System.out.println("Received InventoryCollectPacket: " + pkt.isEnabled);
            }
        });
        ctx.setPacketHandled(true);
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
