// Stand-in for Minecraft's net.minecraft.block.Block: a block type that drops one item of its own.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    final int harvestLevel;
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    /** Registers the block as minecraft:name, as the game does at start-up. */
    public Block(String name, int harvestLevel) {
        this.harvestLevel = harvestLevel;
        this.item = new Item(name);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), this);
    }

    public BlockState getDefaultState() {
        return defaultState;
    }

    /** getDrops: one stack of the block's item. */
    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos,
            TileEntity tileEntity, PlayerEntity entity, ItemStack tool) {
        return Collections.singletonList(new ItemStack(state.func_177230_c().item));
    }

    /** spawnDrops: the drops for the tool, as item entities at the block's centre. */
    public static void func_220054_a(BlockState state, World world, BlockPos pos, TileEntity tileEntity,
            PlayerEntity entity, ItemStack tool) {
        for (ItemStack drop : func_220077_a(state, (ServerWorld) world, pos, tileEntity, entity, tool)) {
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                    pos.func_177952_p() + 0.5, drop));
        }
    }
}
