// Stand-in for Forge's net.minecraftforge.fml.network.NetworkEvent: what a packet handler is given.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;

        public Context(ServerPlayerEntity sender) {
            this.sender = sender;
        }

        /** The server player whose connection the packet came in on, or null. */
        public ServerPlayerEntity getSender() {
            return sender;
        }

        /** Runs the task; this stand-in has one thread, the server's. */
        public void enqueueWork(Runnable task) {
            task.run();
        }

        /** Nothing here reads the flag: each packet is handled at once, on one thread. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
