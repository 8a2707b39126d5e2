// Stand-in for Minecraft's net.minecraft.item.AxeItem: the axe tool family.
package net.minecraft.item;

public class AxeItem extends ToolItem {
    public AxeItem(String name, ItemTier tier) {
        super(name, tier);
    }
}
