/*
 * Sends a MiningMode choice to the server as its ordinal and stores the decoded mode's name() on
 * the sender's persistent data under "currentMiningMode". The wire form is the ordinal but the
 * stored form is the name. So reordering the enum changes what decode returns, while renaming a
 * constant changes what gets saved.
 */
package com.example.chainmining.network;

import com.example.chainmining.mining.MiningMode;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * 採掘モード変更をサーバーに送信するパケット
 */
public class MiningModePacket {
    private final MiningMode mode;

    public MiningModePacket(MiningMode mode) {
        this.mode = mode;
    }

    // パケットのエンコード（バッファに書き込む）
    public static void encode(MiningModePacket pkt, PacketBuffer buffer) {
        buffer.writeInt(pkt.mode.ordinal());
    }

    // パケットのデコード（バッファから読み込む）
    public static MiningModePacket decode(PacketBuffer buffer) {
        MiningMode[] modes = MiningMode.values();
        int index = buffer.readInt();
        // An out-of-range index, such as 5 with three modes or any negative value, falls back to
        // index 0 (MODE_3X3) instead of throwing.
        if (index < 0 || index >= modes.length) {
            index = 0;
        }
        return new MiningModePacket(modes[index]);
    }

    // パケットの処理
    public static void handle(MiningModePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ServerPlayerEntity player = ctx.getSender();
        
        if (player != null) {
            ctx.enqueueWork(() -> {
                // プレイヤーのNBTデータに保存
                player.getPersistentData().func_74778_a("currentMiningMode", pkt.mode.name());
            });
        }
        
        ctx.setPacketHandled(true);
    }
    
    public MiningMode getMode() {
        return mode;
    }
}
