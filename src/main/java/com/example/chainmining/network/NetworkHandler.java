/*
 * Owns the single SimpleChannel these packets travel on and registers each packet type with its
 * encode, decode and handle methods. init must run before any sendToServer call. IDs come from a
 * static counter in call order, so client and server must register the types in the same order for
 * IDs to match.
 */
package com.example.chainmining.network;

import com.example.chainmining.ChainMining;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both acceptance predicates compare the peer's version with this exact string. Changing it
     * makes a client and server holding different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";

    // 新しいSimpleChannelを作成し、サーバーとクライアント の両方に対応
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ChainMining.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // パケットIDのカウンタ
    private static int packetId = 0;

    private static int nextID() {
        // Post-increment means the first call returns 0. VeinMiningKeyPacket gets 0,
        // MiningModePacket 1 and InventoryCollectPacket 2, and a second init call would continue
        // from 3.
        return packetId++;
    }

    public static void init() {
        // VeinMiningKeyPacketを登録
        INSTANCE.registerMessage(nextID(), VeinMiningKeyPacket.class,
                VeinMiningKeyPacket::encode,
                VeinMiningKeyPacket::decode,
                VeinMiningKeyPacket::handle);
                
        // MiningModePacketを登録
        INSTANCE.registerMessage(nextID(), MiningModePacket.class,
                MiningModePacket::encode,
                MiningModePacket::decode,
                MiningModePacket::handle);
                
        // InventoryCollectPacketを登録
        INSTANCE.registerMessage(nextID(), InventoryCollectPacket.class,
                InventoryCollectPacket::encode,
                InventoryCollectPacket::decode,
                InventoryCollectPacket::handle);
    }

    // サーバーにパケットを送信するメソッド
    public static void sendToServer(VeinMiningKeyPacket packet) {
        INSTANCE.sendToServer(packet);
    }

    // サーバーにMiningModePacketを送信するメソッド
    public static void sendToServer(MiningModePacket packet) {
        INSTANCE.sendToServer(packet);
    }
    
    // サーバーにInventoryCollectPacketを送信するメソッド
    public static void sendToServer(InventoryCollectPacket packet) {
        INSTANCE.sendToServer(packet);
    }
}
