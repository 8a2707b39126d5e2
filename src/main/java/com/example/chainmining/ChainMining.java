/*
 * Adds chain mining to Forge. On the client, three key bindings change local state and send it to
 * the server as packets. On each block break, the server reads flags from the player's persistent
 * data to decide whether to mine more blocks and how. Ore and wood blocks grow a connected set of
 * identical blocks, while stone-like and dirt-like blocks take a fixed shape chosen by the saved
 * mode. The set is trimmed to the tool's remaining durability and then broken one by one, with
 * drops left in the world or put into the inventory.
 */
package com.example.chainmining;

import com.example.chainmining.config.ChainMiningConfig;
import com.example.chainmining.mining.MiningMode;
import com.example.chainmining.network.InventoryCollectPacket;
import com.example.chainmining.network.MiningModePacket;
import com.example.chainmining.network.NetworkHandler;
import com.example.chainmining.network.VeinMiningKeyPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.ToolItem;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * Holds client and server logic as static state plus instance handlers; the mod loader creates the
 * single instance through the MODID named in the annotation.
 */
@Mod(ChainMining.MODID)
public class ChainMining {
    public static final String MODID = "chainmining";
    
    /**
     * Client-side copy of the mode. It starts at MODE_3X3, the same mode the server falls back to
     * when no mode string is saved, so both sides agree before the first switch.
     */
    private static MiningMode currentMode = MiningMode.MODE_3X3;
    private static KeyBinding veinMineKey;
    private static KeyBinding modeSwitchKey;
    private static KeyBinding inventoryCollectKey;
    /**
     * Key states seen on the previous key event, used to act on the change from up to down rather
     * than on every event while a key is held.
     */
    private static boolean wasVeinMineKeyDown = false;
    private static boolean wasModeSwitchKeyDown = false;
    private static boolean wasInventoryCollectKeyDown = false;
    /**
     * Client toggle for collecting drops into the inventory; the server reads its own flag from
     * persistent data, so this value takes effect only through the packet sent on each toggle.
     */
    private static boolean inventoryCollectEnabled = false;

    /**
     * Registering this instance on the Forge event bus routes key input and block-break events to
     * the annotated methods below, while setup is a lifecycle event and so goes on the mod bus.
     */
    public ChainMining() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ChainMiningConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
        NetworkHandler.init();
    }
    
    private void setup(final FMLCommonSetupEvent event) {
        // Key bindings are created only on the client distribution, so on a dedicated server the
        // three key fields stay null.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            registerKeyBindings();
        }
    }
    
    @OnlyIn(Dist.CLIENT)
    private void registerKeyBindings() {
        // Defaults are V, M and I, all grouped under one category key.
        veinMineKey = new KeyBinding("key.chainmining.veinmine", 
            GLFW.GLFW_KEY_V, "key.categories.chainmining");
        modeSwitchKey = new KeyBinding("key.chainmining.modeswitch", 
            GLFW.GLFW_KEY_M, "key.categories.chainmining");
        inventoryCollectKey = new KeyBinding("key.chainmining.inventorycollect", 
            GLFW.GLFW_KEY_I, "key.categories.chainmining");
        
        ClientRegistry.registerKeyBinding(veinMineKey);
        ClientRegistry.registerKeyBinding(modeSwitchKey);
        ClientRegistry.registerKeyBinding(inventoryCollectKey);
    }
    
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Key events can arrive while no player exists, so nothing is read or sent until there is
        // one.
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;
        
        // The mode advances once per press, on the first key event that finds this key down. The
        // server is told the new mode so that breaks use it.
        boolean isModeKeyDown = modeSwitchKey.func_151470_d();
        if (isModeKeyDown && !wasModeSwitchKeyDown) {
            currentMode = currentMode.next();
            NetworkHandler.sendToServer(new MiningModePacket(currentMode));
            player.func_145747_a(new TranslationTextComponent(
                "message.chainmining.mode_switch", 
                currentMode.getDisplayName()), player.func_110124_au());
        }
        wasModeSwitchKeyDown = isModeKeyDown;
        
        // The vein flag is sent on every change, press and release alike, so the server holds the
        // held state rather than a toggle; repeated events with the key still down send nothing.
        boolean isVeinMineKeyDown = veinMineKey.func_151470_d();
        if (isVeinMineKeyDown != wasVeinMineKeyDown) {
            wasVeinMineKeyDown = isVeinMineKeyDown;
            NetworkHandler.sendToServer(new VeinMiningKeyPacket(isVeinMineKeyDown));
        }
        
        // The collect option flips once per press: a down state while the stored flag is false
        // flips and sends it, and only an up state clears the stored flag, so holding the key
        // flips it just once.
        if (inventoryCollectKey.func_151470_d() && !wasInventoryCollectKeyDown) {
            inventoryCollectEnabled = !inventoryCollectEnabled;
            NetworkHandler.sendToServer(new InventoryCollectPacket(inventoryCollectEnabled));
            player.func_145747_a(new TranslationTextComponent(
                inventoryCollectEnabled ? 
                    "message.chainmining.inventory_collect_enabled" : 
                    "message.chainmining.inventory_collect_disabled"
            ), player.func_110124_au());
            wasInventoryCollectKeyDown = true;
        } else if (!inventoryCollectKey.func_151470_d()) {
            wasInventoryCollectKeyDown = false;
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        PlayerEntity player = event.getPlayer();
        World world = (World) event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.func_177230_c();
        
        boolean isVeinMiningActive = player.getPersistentData().func_74767_n("veinMiningKeyPressed");
        String savedMode = player.getPersistentData().func_74779_i("currentMiningMode");
        // An empty string selects MODE_3X3; any other string must equal a MiningMode constant name
        // exactly, or valueOf throws IllegalArgumentException.
        MiningMode serverMode = savedMode.isEmpty() ? MiningMode.MODE_3X3 : MiningMode.valueOf(savedMode);
        
        // Extra blocks are considered only when the vein flag is set and func_213453_ef is false,
        // and then only with a held tool that passes both tool checks.
        if (isVeinMiningActive && !player.func_213453_ef()) {
            ItemStack tool = player.func_184586_b(Hand.MAIN_HAND);
            if (!checkToolValid(tool, player)) return;
            if (!isCorrectToolForBlock(tool, block, state)) return;
            
            Set<BlockPos> toMine;
            // Category order settles overlaps: a name matched by both the ore and stone tests,
            // such as one containing both "ore" and "stone", is vein mined, and blocks in none of
            // the four categories get no extra mining.
            if (isOreBlock(block) || isWoodBlock(block)) {
                toMine = getVeinMineBlocks(world, pos, block, tool);
            } else if (isStonelike(block) || isDirtLike(block)) {
                toMine = getPatternMineBlocks(world, pos, block, player, tool, serverMode);
            } else {
                return;
            }
            
            // The durability trim runs before any break, so the loop in mineBlocks sees only the
            // trimmed set; an empty set skips both steps.
            if (!toMine.isEmpty()) {
                limitBlocksByDurability(toMine, tool);
                mineBlocks(world, toMine, player, state);
            }
        }
    }

    /**
     * When the first value read from the tool is zero, the set is left whole, matching mineBlocks,
     * which also skips damage in that case. Otherwise remainingDurability is that value minus the
     * second; with 100 and 95 it is 5, so a 27-position set keeps 5. Which five survive follows
     * the set's iteration order, not distance from the broken block.
     */
    private void limitBlocksByDurability(Set<BlockPos> toMine, ItemStack tool) {
        if (tool.func_77958_k() == 0) return;
        
        int remainingDurability = tool.func_77958_k() - tool.func_77952_i();
        if (toMine.size() > remainingDurability) {
            List<BlockPos> blocksList = new ArrayList<>(toMine);
            blocksList = blocksList.subList(0, remainingDurability);
            toMine.clear();
            toMine.addAll(blocksList);
        }
    }

   /**
    * Breadth-first flood fill from the broken block across the six face neighbours, keeping
    * positions that hold exactly the same block and that the tool's category can mine. A position
    * may be queued several times; the contains check at poll time drops repeats, and non-matching
    * positions are dropped without expanding.
    */
   private Set<BlockPos> getVeinMineBlocks(World world, BlockPos startPos, Block targetBlock, ItemStack tool) {
    Set<BlockPos> toMine = new HashSet<>();
    Queue<BlockPos> toCheck = new LinkedList<>();
    toCheck.add(startPos);
    
    while (!toCheck.isEmpty()) {
        BlockPos pos = toCheck.poll();
        if (toMine.contains(pos)) continue;
        
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == targetBlock && canMineBlockWithTool(world, pos, tool.func_77973_b())) {
            toMine.add(pos);
            // Neighbours are queued only while the set is below the configured maximum. Positions
            // already queued keep being added after it is reached, so the result can exceed the
            // maximum; mineBlocks applies the maximum again as a count.
            if (toMine.size() < ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.get()) {
                for (Direction dir : Direction.values()) {
                    BlockPos neighborPos = pos.func_177972_a(dir);
                    if (!toMine.contains(neighborPos)) {
                        toCheck.add(neighborPos);
                    }
                }
            }
        }
    }
    return toMine;
}
    /**
     * The shape follows the mode read from persistent data; any mode not listed yields just the
     * broken position.
     */
    private Set<BlockPos> getPatternMineBlocks(World world, BlockPos startPos, Block targetBlock, PlayerEntity player, ItemStack tool, MiningMode mode) {
        switch (mode) {
            case MODE_3X3:
                return getAreaBlocks(world, startPos, targetBlock, tool.func_77973_b());
            case MODE_STAIRCASE_DOWN:
            case MODE_STAIRCASE_UP:
                return getStaircaseBlocks(world, startPos, targetBlock, player, tool.func_77973_b(), mode);
            default:
                return Collections.singleton(startPos);
        }
    }

    /**
     * Carves a stepped tunnel 16 steps long and 3 blocks tall along facing: step n moves n blocks
     * forward and n blocks down or up. Going down with an x offset of 1 and a z offset of 0, step
     * 2 covers start plus (2,-2,0), (2,-1,0) and (2,0,0), for at most 48 positions in all.
     */
    private Set<BlockPos> getStaircaseBlocks(World world, BlockPos startPos, Block targetBlock, PlayerEntity player, Item tool, MiningMode mode) {
        Set<BlockPos> toMine = new HashSet<>();
        Direction facing = player.func_174811_aO();
        boolean goingDown = (mode == MiningMode.MODE_STAIRCASE_DOWN);
        
        int stairLength = 16;
        int height = 3;
        
        for (int step = 0; step < stairLength; step++) {
            int yOffset = goingDown ? -step : step;
            BlockPos stepBase = new BlockPos(
                startPos.func_177958_n() + facing.func_82601_c() * step,
                startPos.func_177956_o() + yOffset,
                startPos.func_177952_p() + facing.func_82599_e() * step
            );
            
            for (int h = 0; h < height; h++) {
                BlockPos pos = new BlockPos(
                    stepBase.func_177958_n(),
                    stepBase.func_177956_o() + h,
                    stepBase.func_177952_p()
                );
                // Positions are kept by tool category alone, so other blocks of that category are
                // collected too; mineBlocks later skips any whose block differs from the one
                // originally broken.
                if (canMineBlockWithTool(world, pos, tool)) {
                    toMine.add(pos);
                }
            }
        }
        return toMine;
    }

    /**
     * Collects the 3 by 3 by 3 cube centred on the broken block, up to 27 positions including the
     * centre, filtered only by what the tool category can mine.
     */
    private Set<BlockPos> getAreaBlocks(World world, BlockPos startPos, Block targetBlock, Item tool) {
        Set<BlockPos> toMine = new HashSet<>();
        int radius = 1;
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = new BlockPos(
                        startPos.func_177958_n() + x,
                        startPos.func_177956_o() + y,
                        startPos.func_177952_p() + z
                    );
                    if (canMineBlockWithTool(world, pos, tool)) {
                        toMine.add(pos);
                    }
                }
            }
        }
        return toMine;
    }

    /**
     * Breaks positions up to the configured maximum, counting only those that still hold the
     * originally broken block, so skipped positions do not use up the limit. Each break either
     * leaves drops in the world or routes them into the inventory, depending on the player's
     * persistent flag.
     */
    private void mineBlocks(World world, Set<BlockPos> toMine, PlayerEntity player, BlockState originalState) {
    ItemStack tool = player.func_184586_b(Hand.MAIN_HAND);
    int maxBlocks = ChainMiningConfig.MAX_BLOCKS_PER_OPERATION.get();
    int mined = 0;
    boolean collectToInventory = player.getPersistentData().func_74767_n("inventoryCollectEnabled");
    
    for (BlockPos pos : toMine) {
        if (mined >= maxBlocks) break;
        
        BlockState stateToBreak = world.func_180495_p(pos);
        // Pattern positions may hold other blocks of the same tool category, so the block is read
        // again here and only an exact match with the original is broken.
        if (stateToBreak.func_177230_c() == originalState.func_177230_c()) {
            if (collectToInventory) {
                collectBlockDropsToInventory(world, pos, player, tool);
            } else {
                Block.func_220054_a(stateToBreak, world, pos, world.func_175625_s(pos), player, tool);
                world.func_225521_a_(pos, false, player);
            }
            
            // One point of damage per broken block, and none when the tool's first value is zero,
            // the same condition limitBlocksByDurability uses to skip trimming.
            if (tool.func_77958_k() > 0) {
                tool.func_96631_a(1, world.field_73012_v, null);
            }
            mined++;
        }
    }
}

/**
 * The cast means this path needs a ServerWorld and throws ClassCastException otherwise. Drops that
 * do not fit are spawned at the player's coordinates rather than at the block.
 */
private void collectBlockDropsToInventory(World world, BlockPos pos, PlayerEntity player, ItemStack tool) {
    BlockState state = world.func_180495_p(pos);
    
    // 获取方块的掉落物
    List<ItemStack> drops = Block.func_220077_a(state, (ServerWorld) world, pos, 
        world.func_175625_s(pos), player, tool);
    
    // 将掉落物添加到玩家背包
    for (ItemStack drop : drops) {
        if (!player.field_71071_by.func_70441_a(drop)) {
            // 如果背包满了，掉落在地上
            ItemEntity itemEntity = new ItemEntity(world, 
                player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), drop);
            world.func_217376_c(itemEntity);
        }
    }
    
    // 破坏方块但不掉落物品
    world.func_225521_a_(pos, false, player);
}

/**
 * An empty main-hand stack stops the extra mining and sends the player a fixed English message,
 * not a translation key like the other messages.
 */
private boolean checkToolValid(ItemStack tool, PlayerEntity player) {
    if (tool.func_190926_b()) {
        player.func_145747_a(new StringTextComponent("No tool equipped"), player.func_110124_au());
        return false;
    }
    return true;
}
    /**
     * Decides by tool class alone, without looking at harvest level; any item that is not a
     * shovel, pickaxe, axe or hoe mines nothing here.
     */
    private boolean canMineBlockWithTool(World world, BlockPos pos, Item tool) {
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        
        if (tool instanceof ShovelItem) return isDirtLike(block);
        if (tool instanceof PickaxeItem) return isStonelike(block) || isOreBlock(block);
        if (tool instanceof AxeItem) return isWoodBlock(block);
        if (tool instanceof HoeItem) return isPlantlike(block);
        
        return false;
    }

    /**
     * Harvest level is compared first for ToolItem instances, so a tool at level 2 fails on a
     * block needing 3. Category order then picks the required tool: a name matching both the dirt
     * and plant tests, such as one containing "grass", needs a shovel, and unclassified blocks
     * pass.
     */
    private boolean isCorrectToolForBlock(ItemStack tool, Block block, BlockState state) {
    Item item = tool.func_77973_b();
    
    if (item instanceof ToolItem) {
        int toolHarvestLevel = ((ToolItem) item).func_200891_e().func_200925_d();
        int blockHarvestLevel = state.getHarvestLevel();
        
        if (blockHarvestLevel > toolHarvestLevel) {
            return false;
        }
    }
    
    if (isWoodBlock(block)) return item instanceof AxeItem;
    if (isDirtLike(block)) return item instanceof ShovelItem;
    if (isStonelike(block) || isOreBlock(block)) return item instanceof PickaxeItem;
    if (isPlantlike(block)) return item instanceof HoeItem;
    
    return true;
}

    /**
     * Each category test looks for substrings in the full registry name, namespace included, so
     * "raw" also matches names like "raw_iron_block", and a namespace containing a listed word
     * matches every block under it.
     */
    private boolean isOreBlock(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return blockName.contains("ore") || blockName.contains("ancient_debris") || blockName.contains("raw");
    }
    
    private boolean isWoodBlock(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return blockName.contains("log") || blockName.contains("wood") || 
               blockName.contains("stem") || blockName.contains("hyphae") || 
               blockName.contains("bamboo") || blockName.contains("planks");
    }
    
    /**
     * Sandstone is excluded because it contains "sand"; it then falls to isStonelike through
     * "stone".
     */
    private boolean isDirtLike(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return blockName.contains("dirt") || blockName.contains("grass") || 
               (blockName.contains("sand") && !blockName.contains("sandstone")) || blockName.contains("gravel") || 
               blockName.contains("clay") || blockName.contains("soul_sand") ||
               blockName.contains("mycelium") || blockName.contains("podzol") ||
               blockName.contains("farmland") || blockName.contains("soul_soil");
    }
    
    /**
     * Includes storage blocks and anything with "copper", so these get pattern mining with a
     * pickaxe unless the ore test, which onBlockBreak checks first, already matches them.
     */
    private boolean isStonelike(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return blockName.contains("stone") || blockName.contains("deepslate") || 
               blockName.contains("netherrack") || blockName.contains("end_stone") || 
               blockName.contains("obsidian") || blockName.contains("prismarine") || 
               blockName.contains("basalt") || blockName.contains("blackstone") || 
               blockName.contains("andesite") || blockName.contains("diorite") || 
               blockName.contains("granite") || blockName.contains("copper") || 
               blockName.contains("iron_block") || blockName.contains("gold_block") || 
               blockName.contains("diamond_block") || blockName.contains("emerald_block") || 
               blockName.contains("lapis_block") || blockName.contains("redstone_block") || 
               blockName.contains("quartz_block") || blockName.contains("brick") ||
               blockName.contains("concrete") || blockName.contains("terracotta");
    }
    
    /**
     * Used only for tool checks; onBlockBreak mines nothing extra for a block that matches this
     * test and none of the four other categories.
     */
    private boolean isPlantlike(Block block) {
        String blockName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return blockName.contains("leaves") || blockName.contains("crops") || 
               blockName.contains("sapling") || blockName.contains("flower") || 
               blockName.contains("mushroom") || blockName.contains("fungus") || 
               blockName.contains("roots") || blockName.contains("vine") || 
               blockName.contains("wart") || blockName.contains("kelp") || 
               blockName.contains("grass") || blockName.contains("fern") || 
               blockName.contains("bush") || blockName.contains("coral") ||
               blockName.contains("wheat") || blockName.contains("potato") ||
               blockName.contains("carrot") || blockName.contains("beetroot") ||
               blockName.contains("bamboo") || blockName.contains("cactus") ||
               blockName.contains("sugar_cane") || blockName.contains("lily") ||
               blockName.contains("melon") || blockName.contains("pumpkin") ||
               blockName.contains("cocoa") || blockName.contains("berry") ||
               blockName.contains("seagrass") || blockName.contains("pickle");
    }
}
