// Stand-in for Minecraft's net.minecraft.client.entity.player.ClientPlayerEntity: the client's player.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
}
