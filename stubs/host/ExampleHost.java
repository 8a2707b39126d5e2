// Stand-in for the Minecraft client and server that run the mod: the example start, and the host's part
// (load the mod, join a player, press a key, break a block) that the tests reuse.
package host;

import com.example.chainmining.ChainMining;
import com.example.chainmining.network.NetworkHandler;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    public static final String VEIN_MINE = "key.chainmining.veinmine";
    public static final String MODE_SWITCH = "key.chainmining.modeswitch";
    public static final String INVENTORY_COLLECT = "key.chainmining.inventorycollect";
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        start();
        ServerWorld world = new ServerWorld();
        fill(world, Blocks.IRON_ORE, 0, 64, 0, 2, 64, 0);
        fill(world, Blocks.IRON_ORE, 3, 65, 0, 3, 65, 0);
        fill(world, Blocks.STONE, 10, 60, -19, 12, 79, 0);
        fill(world, Blocks.DIRT, 0, 63, 5, 2, 63, 7);
        ServerPlayerEntity player = join(Items.IRON_PICKAXE);
        ClientPlayerEntity client = Minecraft.func_71410_x().field_71439_g;

        press(VEIN_MINE, true);
        breakBlock(world, new BlockPos(0, 64, 0), player);
        tap(MODE_SWITCH);
        tap(MODE_SWITCH);
        breakBlock(world, new BlockPos(11, 60, 0), player);
        tap(INVENTORY_COLLECT);
        breakBlock(world, new BlockPos(10, 60, 0), player);
        press(VEIN_MINE, false);
        breakBlock(world, new BlockPos(12, 60, 0), player);

        client.getMessages().forEach(line -> System.out.println("chat: " + line));
        for (Block block : new Block[] {Blocks.IRON_ORE, Blocks.STONE, Blocks.DIRT}) {
            System.out.println(ForgeRegistries.BLOCKS.getKey(block) + " blocks left: " + world.count(block));
        }
        Map<String, Integer> ground = new TreeMap<>();
        for (ItemEntity entity : world.getEntities()) {
            ground.merge(entity.getItem().func_77973_b().toString(), entity.getItem().getCount(), Integer::sum);
        }
        System.out.println("on the ground: " + ground);
        player.field_71071_by.getItems().stream().filter(stack -> !stack.func_190926_b())
                .forEach(stack -> System.out.println("in the inventory: " + stack));
        ItemStack pickaxe = player.func_184586_b(Hand.MAIN_HAND);
        System.out.println(pickaxe.func_77973_b() + " damage: " + pickaxe.func_77952_i() + " of " + pickaxe.func_77958_k());
    }

    /** Launches as the client and loads the mod, once a run as Forge does. */
    public static void start() throws Exception {
        if (!loaded) {
            FMLEnvironment.dist = Dist.CLIENT;
            ModLoader.load(ChainMining.class);
            loaded = true;
        }
    }

    /** A server player holding the tool (none when null), joined to the channel, and a new client player. */
    public static ServerPlayerEntity join(Item tool) {
        ServerPlayerEntity player = new ServerPlayerEntity();
        player.setHeldItem(tool == null ? ItemStack.EMPTY : new ItemStack(tool));
        NetworkHandler.INSTANCE.join(player);
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity();
        return player;
    }

    public static void fill(ServerWorld world, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    world.setBlockState(new BlockPos(x, y, z), block.getDefaultState());
                }
            }
        }
    }

    /** Sets the key binding down or up, then posts the key event as the client's keyboard handler does. */
    public static void press(String key, boolean down) {
        ClientRegistry.getKeyBindings().stream().filter(binding -> binding.getKeyDescription().equals(key))
                .forEach(binding -> binding.setPressed(down));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    public static void tap(String key) {
        press(key, true);
        press(key, false);
    }

    /** Posts the break event, then breaks the block with its drops if it is still there, as the server does. */
    public static void breakBlock(ServerWorld world, BlockPos pos, ServerPlayerEntity player) {
        BlockState state = world.func_180495_p(pos);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player));
        if (world.func_180495_p(pos) == state) {
            world.func_225521_a_(pos, true, player);
        }
    }
}
