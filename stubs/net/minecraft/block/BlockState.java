// Stand-in for Minecraft's net.minecraft.block.BlockState: the state of a placed block.
package net.minecraft.block;

public class BlockState {
    private final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block func_177230_c() {
        return block;
    }

    /** Forge's IForgeBlockState.getHarvestLevel: the tool tier level the block needs. */
    public int getHarvestLevel() {
        return block.harvestLevel;
    }
}
