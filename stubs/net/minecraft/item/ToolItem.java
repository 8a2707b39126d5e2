// Stand-in for Minecraft's net.minecraft.item.ToolItem: an item of a tier, worn down with use.
package net.minecraft.item;

public class ToolItem extends Item {
    private final ItemTier tier;

    public ToolItem(String name, ItemTier tier) {
        super(name, tier.maxUses);
        this.tier = tier;
    }

    /** getTier */
    public ItemTier func_200891_e() {
        return tier;
    }
}
