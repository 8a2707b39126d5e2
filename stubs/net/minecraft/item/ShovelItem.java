// Stand-in for Minecraft's net.minecraft.item.ShovelItem: the shovel tool family.
package net.minecraft.item;

public class ShovelItem extends ToolItem {
    public ShovelItem(String name, ItemTier tier) {
        super(name, tier);
    }
}
