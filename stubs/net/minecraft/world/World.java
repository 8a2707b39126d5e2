// Stand-in for Minecraft's net.minecraft.world.World: block states by position, air where none was set,
// and the items lying about.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    /** rand */
    public final Random field_73012_v = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<ItemEntity> entities = new ArrayList<>();

    /** getBlockState */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** destroyBlock: sets air and, when asked, drops the block's items at its centre. */
    public boolean func_225521_a_(BlockPos pos, boolean dropBlock, PlayerEntity entity) {
        BlockState state = blocks.remove(pos);
        if (state == null) {
            return false;
        }
        if (dropBlock) {
            Block.func_220054_a(state, this, pos, null, entity, ItemStack.EMPTY);
        }
        return true;
    }

    /** getTileEntity: no block here has one. */
    public TileEntity func_175625_s(BlockPos pos) {
        return null;
    }

    /** addEntity */
    public boolean func_217376_c(ItemEntity entity) {
        return entities.add(entity);
    }

    public List<ItemEntity> getEntities() {
        return entities;
    }

    public long count(Block block) {
        return blocks.values().stream().filter(state -> state.func_177230_c() == block).count();
    }
}
