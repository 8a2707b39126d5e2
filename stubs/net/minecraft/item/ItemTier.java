// Stand-in for Minecraft's net.minecraft.item.ItemTier: a tool material's harvest level and uses.
package net.minecraft.item;

public enum ItemTier {
    WOOD(0, 59),
    IRON(2, 250);

    private final int harvestLevel;
    final int maxUses;

    ItemTier(int harvestLevel, int maxUses) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
    }

    /** getHarvestLevel */
    public int func_200925_d() {
        return harvestLevel;
    }
}
