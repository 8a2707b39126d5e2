// Stand-in for Minecraft's net.minecraft.item.Items: the vanilla tools a host hands its players.
package net.minecraft.item;

public class Items {
    public static final Item WOODEN_PICKAXE = new PickaxeItem("wooden_pickaxe", ItemTier.WOOD);
    public static final Item IRON_PICKAXE = new PickaxeItem("iron_pickaxe", ItemTier.IRON);
}
