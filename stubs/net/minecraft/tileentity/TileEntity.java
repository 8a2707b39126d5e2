// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity: a block's extra data; no block here has any.
package net.minecraft.tileentity;

public class TileEntity {
}
