// Stand-in for Minecraft's net.minecraft.world.server.ServerWorld: the world as the server holds it.
package net.minecraft.world.server;

import net.minecraft.world.World;

public class ServerWorld extends World {
}
