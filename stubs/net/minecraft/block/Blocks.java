// Stand-in for Minecraft's net.minecraft.block.Blocks: the vanilla blocks a host world is built of.
package net.minecraft.block;

public class Blocks {
    public static final Block AIR = new Block("air", 0);
    public static final Block STONE = new Block("stone", 0);
    public static final Block DIRT = new Block("dirt", 0);
    public static final Block IRON_ORE = new Block("iron_ore", 1);
    public static final Block OAK_LOG = new Block("oak_log", 0);
    public static final Block SANDSTONE = new Block("sandstone", 0);
    public static final Block GLASS = new Block("glass", 0);
}
