// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client and its player.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player: the client's own player, set by the host when it joins a world. */
    public ClientPlayerEntity field_71439_g;

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
