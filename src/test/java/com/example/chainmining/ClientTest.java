/*
 * Drives the client side through the host: ExampleHost loads the mod once per run, each test joins
 * a fresh server and client player, and key presses are posted as key-input events. What the
 * client sends is checked in the server player's persistent data under currentMiningMode,
 * veinMiningKeyPressed and inventoryCollectEnabled. Replies are read from the new client player's
 * chat. The last case calls the packets' decode and send directly, without any key.
 */
package com.example.chainmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chainmining.config.ChainMiningConfig;
import com.example.chainmining.mining.MiningMode;
import com.example.chainmining.network.InventoryCollectPacket;
import com.example.chainmining.network.MiningModePacket;
import com.example.chainmining.network.NetworkHandler;
import com.example.chainmining.network.VeinMiningKeyPacket;

import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loading, the three keys as the client presses them, and the packets as the server takes them. */
class ClientTest {
    /**
     * Persistent data of the server player joined for the current test; a key never written reads
     * as false or as the empty string.
     */
    private CompoundNBT serverData;

    @BeforeAll
    static void load() throws Exception {
        // ExampleHost starts only once per run, so the keys stay registered once even though both
        // test classes call this.
        ExampleHost.start();
    }

    @BeforeEach
    void join() {
        // Each join replaces the client player too, so chat() starts empty for every test.
        serverData = ExampleHost.join(Items.IRON_PICKAXE).getPersistentData();
    }

    /**
     * Chat lines of the client player made by the latest join, in the order they arrived.
     */
    private static List<String> chat() {
        return Minecraft.func_71410_x().field_71439_g.getMessages();
    }

    @Test
    void loadingRegistersTheConfigAndTheKeysOnTheClientOnly() {
        // The registered COMMON config must be the very SPEC object.
        assertSame(ChainMiningConfig.SPEC, ModLoadingContext.get().getConfig(ModConfig.Type.COMMON));
        // The list is compared in order, so the keys must be registered as veinmine, modeswitch,
        // inventorycollect, each with this code and the shared category.
        assertEquals(Arrays.asList("key.chainmining.veinmine 86 key.categories.chainmining",
                "key.chainmining.modeswitch 77 key.categories.chainmining",
                "key.chainmining.inventorycollect 73 key.categories.chainmining"),
                ClientRegistry.getKeyBindings().stream()
                        .map(key -> key.getKeyDescription() + " " + key.getKeyCode() + " " + key.getKeyCategory())
                        .collect(Collectors.toList()));
        // Re-posting common setup as a dedicated server must add no keys; the side is put back to
        // CLIENT before the check so later tests still run as the client.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        FMLEnvironment.dist = Dist.CLIENT;
        assertEquals(3, ClientRegistry.getKeyBindings().size());
    }

    @Test
    void modeSwitchCyclesTellsTheServerAndNamesTheMode() {
        // Indexed by MiningMode ordinal, so this order must match the enum's.
        List<String> names = Arrays.asList("3x3", "Staircase Down", "Staircase Up");
        int first = -1;
        for (int press = 0; press < 3; press++) {
            ExampleHost.tap(ExampleHost.MODE_SWITCH);
            // Enum.valueOf throws on the empty string that a missing key gives, so every press
            // must have written a mode.
            int mode = MiningMode.valueOf(serverData.func_74779_i("currentMiningMode")).ordinal();
            // The starting mode is not fixed, so the first press sets the base and each later
            // press must step one further, mod 3: a first mode of 2 gives 2, 0, 1.
            first = press == 0 ? mode : first;
            assertEquals((first + press) % 3, mode);
            // Each press adds exactly one chat line, at the press's index.
            assertEquals("Mining mode: " + names.get(mode), chat().get(press));
        }
    }

    @Test
    void veinKeyTellsTheServerOnPressAndRelease() {
        ExampleHost.press(ExampleHost.VEIN_MINE, true);
        assertTrue(serverData.func_74767_n("veinMiningKeyPressed"));
        // Clearing the server flag while the key stays down, then posting another key event,
        // checks that a held key is sent only on a change, not on every event.
        NetworkHandler.sendToServer(new VeinMiningKeyPacket(false));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertFalse(serverData.func_74767_n("veinMiningKeyPressed"), "sent again while held");
        // A second press while still down is followed by the release, which must leave the flag
        // false.
        ExampleHost.press(ExampleHost.VEIN_MINE, true);
        ExampleHost.press(ExampleHost.VEIN_MINE, false);
        assertFalse(serverData.func_74767_n("veinMiningKeyPressed"));
    }

    @Test
    void inventoryCollectFlipsOncePerPress() {
        ExampleHost.press(ExampleHost.INVENTORY_COLLECT, true);
        // Read after the first press, since the test does not fix the starting value.
        boolean enabled = serverData.func_74767_n("inventoryCollectEnabled");
        // An extra event while held and then the release must not flip it again: it flips only
        // when the key goes down.
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        ExampleHost.press(ExampleHost.INVENTORY_COLLECT, false);
        assertEquals(enabled, serverData.func_74767_n("inventoryCollectEnabled"));
        // A full tap flips it once more.
        ExampleHost.tap(ExampleHost.INVENTORY_COLLECT);
        assertEquals(!enabled, serverData.func_74767_n("inventoryCollectEnabled"));
        List<String> lines = Arrays.asList("Drops now go into your inventory", "Drops now fall to the ground");
        // One chat line per flip, in order: enabled true means the first flip turned collecting
        // on.
        assertEquals(enabled ? lines : Arrays.asList(lines.get(1), lines.get(0)), chat());
    }

    @Test
    void packetsMapABadModeTo3x3AndChangeNothingWithoutASender() {
        // MiningMode.values().length is one past the last ordinal, and decode must map it to
        // MODE_3X3.
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer()).writeInt(MiningMode.values().length);
        assertEquals(MiningMode.MODE_3X3, MiningModePacket.decode(buffer).getMode());
        // With null joined in place of a player, the sends below carry no assertion; the case
        // fails only if handling one of them throws.
        NetworkHandler.INSTANCE.join(null);
        NetworkHandler.sendToServer(new MiningModePacket(MiningMode.MODE_STAIRCASE_UP));
        NetworkHandler.sendToServer(new VeinMiningKeyPacket(true));
        NetworkHandler.sendToServer(new InventoryCollectPacket(true));
    }
}
