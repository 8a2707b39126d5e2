/*
 * Checks what one break does on the server: ExampleHost.breakBlock posts the break event and then
 * breaks the target itself if it is still there, so any further blocks taken come from handling
 * that event. Results are read from block counts, item entities, the inventory and the held tool's
 * damage, which the cases expect to rise by one per block taken. Each test gets a new player
 * holding an iron pickaxe with the vein-mining key sent as held. Mining mode, inventory collection
 * and the block cap are changed through the same packets and config value the mod reads.
 */
package com.example.chainmining;

import static host.ExampleHost.fill;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.chainmining.config.ChainMiningConfig;
import com.example.chainmining.mining.MiningMode;
import com.example.chainmining.network.InventoryCollectPacket;
import com.example.chainmining.network.MiningModePacket;
import com.example.chainmining.network.NetworkHandler;
import com.example.chainmining.network.VeinMiningKeyPacket;

import host.ExampleHost;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Breaks blocks as the server does, with the vein-mining key held unless a case says otherwise. */
class MiningTest {
    /**
     * Every break targets this block; the fills below are laid out around it.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * JUnit makes a new test instance per method, so each test starts from an empty world; helpers
     * that need several layouts in one test replace it.
     */
    private ServerWorld world = new ServerWorld();
    private ServerPlayerEntity player;

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.start();
    }

    @BeforeEach
    void join() {
        player = join(Items.IRON_PICKAXE, true);
    }

    /**
     * The key packet is sent right after join so it applies to this player, the one join has just
     * put on the channel.
     */
    private static ServerPlayerEntity join(Item tool, boolean veinKey) {
        ServerPlayerEntity player = ExampleHost.join(tool);
        NetworkHandler.sendToServer(new VeinMiningKeyPacket(veinKey));
        return player;
    }

    /** Breaks the block at ORIGIN and gives the tool's damage. */
    private int breakOrigin() {
        ExampleHost.breakBlock(world, ORIGIN, player);
        // The pickaxe is a new stack at each join, so this is the damage since join; breaks within
        // one test add up.
        return player.func_184586_b(Hand.MAIN_HAND).func_77952_i();
    }

    @Test
    void veinMiningTakesTheFaceConnectedOreOnly() {
        // Three iron ore lie in a row along x; the fourth, at (3, 65, 0), only meets (2, 64, 0) at
        // an edge, so vein mining stops at three: damage 3 and one ore left.
        fill(world, Blocks.IRON_ORE, 0, 64, 0, 2, 64, 0);
        fill(world, Blocks.IRON_ORE, 3, 65, 0, 3, 65, 0);
        assertEquals(3, breakOrigin());
        assertEquals(1, world.count(Blocks.IRON_ORE));
    }

    @Test
    void patternMiningTakesTheCubeOfTheBrokenTypeOnly() {
        // A 5x5x5 stone cube is 125 blocks, and swapping (1, 64, 0) for ore leaves 124 stone. The
        // pattern takes the 27 places of the 3x3x3 around ORIGIN, but only of the broken type, so
        // 26 stone go and the ore stays.
        fill(world, Blocks.STONE, -2, 62, -2, 2, 66, 2);
        fill(world, Blocks.IRON_ORE, 1, 64, 0, 1, 64, 0);
        assertEquals(26, breakOrigin());
        assertEquals(124 - 26, world.count(Blocks.STONE));
        assertEquals(1, world.count(Blocks.IRON_ORE));
        // Refilling that inner cube with sandstone, over the air and the ore, gives 27 of one
        // type; all of them go, and the same pickaxe's damage rises from 26 to 53.
        fill(world, Blocks.SANDSTONE, -1, 63, -1, 1, 65, 1);
        assertEquals(26 + 27, breakOrigin());
    }

    @Test
    void staircasesFollowTheFacingDownAndUp() {
        // Going east and down, the wall runs x 0 to 15 and y 49 to 66, 15 below ORIGIN and 2
        // above, and the last step's lowest block is (15, 49, 0); going south and up it runs z 0
        // to 15 and y 64 to 81, so the last step reaches (0, 81, 15).
        staircase(Direction.EAST, MiningMode.MODE_STAIRCASE_DOWN, 15, 49, 66, 0, new BlockPos(15, 49, 0));
        staircase(Direction.SOUTH, MiningMode.MODE_STAIRCASE_UP, 0, 64, 81, 15, new BlockPos(0, 81, 15));
    }

    /** A wall one block thick from ORIGIN's column along the facing; 16 steps of 3 take 48 of it. */
    private void staircase(Direction facing, MiningMode mode, int x2, int y1, int y2, int z2, BlockPos lastStep) {
        // Each call builds its own wall, so the earlier one must not remain.
        world = new ServerWorld();
        fill(world, Blocks.STONE, 0, y1, 0, x2, y2, z2);
        long before = world.count(Blocks.STONE);
        player.setFacing(facing);
        NetworkHandler.sendToServer(new MiningModePacket(mode));
        breakOrigin();
        // 16 steps of 3 blocks take 48, and nothing else of the wall may go.
        assertEquals(before - 48, world.count(Blocks.STONE));
        assertEquals(Blocks.AIR, world.func_180495_p(lastStep).func_177230_c());
    }

    @Test
    void dropsFallOrGoIntoTheInventory() {
        fill(world, Blocks.IRON_ORE, 0, 64, 0, 1, 64, 0);
        breakOrigin();
        // Each of the two broken ore leaves one item entity on the ground.
        assertEquals(2, world.getEntities().size());
        NetworkHandler.sendToServer(new InventoryCollectPacket(true));
        fill(world, Blocks.IRON_ORE, 0, 64, 0, 1, 64, 0);
        breakOrigin();
        // No new entities appear: both drops went into the inventory and merged into one stack in
        // slot 0.
        assertEquals(2, world.getEntities().size());
        assertEquals("2 iron_ore", player.field_71071_by.getItems().get(0).toString());
    }

    @Test
    void aFullInventoryDropsTheRestAtThePlayer() {
        // 36 full stacks fill every slot, so no drop fits.
        for (int slot = 0; slot < 36; slot++) {
            player.field_71071_by.func_70441_a(new ItemStack(Items.WOODEN_PICKAXE, 64));
        }
        // Drops that do not fit must land at this spot, not at block centres, whose coordinates
        // would end in .5.
        player.setPosition(7, 70, 7);
        NetworkHandler.sendToServer(new InventoryCollectPacket(true));
        fill(world, Blocks.IRON_ORE, 0, 64, 0, 1, 64, 0);
        breakOrigin();
        assertEquals(2, world.getEntities().size());
        ItemEntity drop = world.getEntities().get(0);
        assertArrayEquals(new double[] {7, 70, 7},
                new double[] {drop.func_226277_ct_(), drop.func_226278_cu_(), drop.func_226281_cx_()});
    }

    @Test
    void limitsCapTheBlocksByTheConfigAndByTheToolsUsesLeft() {
        fill(world, Blocks.STONE, -1, 63, -1, 1, 65, 1);
        // The cap is static and shared by all tests, so finally puts the default back even if the
        // assertion fails.
        ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.set(5);
        try {
            // 27 stone are in reach, yet the cap of 5 allows five blocks, so damage is 5.
            assertEquals(5, breakOrigin());
        } finally {
            ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.set(64);
        }
        fill(world, Blocks.STONE, -1, 63, -1, 1, 65, 1);
        // At damage 247 of 250 uses the tool has 3 left, so damage ends at 250 rather than the 274
        // that all 27 blocks would give.
        player.func_184586_b(Hand.MAIN_HAND).setDamage(247);
        assertEquals(250, breakOrigin());
    }

    @Test
    void refusalsLeaveOnlyTheNormalBreak() {
        // Cases where no chain mining happens: a wooden pickaxe on iron ore, which needs a higher
        // tier; an iron pickaxe on oak log or glass; the vein key sent as up; a crouching player;
        // and no tool, which also posts a chat line.
        assertSingleBreak(Blocks.IRON_ORE, join(Items.WOODEN_PICKAXE, true));
        assertSingleBreak(Blocks.OAK_LOG, join(Items.IRON_PICKAXE, true));
        assertSingleBreak(Blocks.GLASS, join(Items.IRON_PICKAXE, true));
        assertSingleBreak(Blocks.STONE, join(Items.IRON_PICKAXE, false));
        // The field is replaced so that the crouching flag and the chat check apply to the player
        // that breaks.
        player = join(Items.IRON_PICKAXE, true);
        player.setCrouching(true);
        assertSingleBreak(Blocks.STONE, player);
        player = join(null, true);
        assertSingleBreak(Blocks.STONE, player);
        assertEquals("[No tool equipped]", player.getMessages().toString());
    }

    private void assertSingleBreak(Block block, ServerPlayerEntity breaker) {
        // Each case gets a fresh world with a full 3x3x3 of the block around ORIGIN.
        world = new ServerWorld();
        fill(world, block, -1, 63, -1, 1, 65, 1);
        ExampleHost.breakBlock(world, ORIGIN, breaker);
        // 26 of 27 left means only ORIGIN went, by the host's normal break.
        assertEquals(26, world.count(block));
    }
}
