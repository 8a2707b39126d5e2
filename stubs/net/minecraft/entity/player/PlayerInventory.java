// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory: 36 slots of up to 64 items.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    private final ItemStack[] mainInventory = new ItemStack[36];

    public PlayerInventory() {
        Arrays.fill(mainInventory, ItemStack.EMPTY);
    }

    /**
     * addItemStackToInventory: fills stacks of the same item first, then empty slots. What fits is
     * taken from the stack; true when all of it fit.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (int i = 0; i < mainInventory.length && !stack.func_190926_b(); i++) {
                ItemStack slot = mainInventory[i];
                if (intoEmpty && slot.func_190926_b()) {
                    slot = mainInventory[i] = new ItemStack(stack.func_77973_b(), 0);
                } else if (slot.func_190926_b() || slot.func_77973_b() != stack.func_77973_b()) {
                    continue;
                }
                int moved = Math.min(stack.getCount(), 64 - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.setCount(stack.getCount() - moved);
            }
        }
        return stack.func_190926_b();
    }

    public List<ItemStack> getItems() {
        return Arrays.asList(mainInventory);
    }
}
