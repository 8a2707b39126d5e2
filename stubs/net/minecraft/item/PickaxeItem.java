// Stand-in for Minecraft's net.minecraft.item.PickaxeItem: the pickaxe tool family.
package net.minecraft.item;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(String name, ItemTier tier) {
        super(name, tier);
    }
}
