// Stand-in for Minecraft's net.minecraft.item.HoeItem: the hoe tool family.
package net.minecraft.item;

public class HoeItem extends ToolItem {
    public HoeItem(String name, ItemTier tier) {
        super(name, tier);
    }
}
