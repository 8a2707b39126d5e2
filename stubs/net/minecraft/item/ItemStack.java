// Stand-in for Minecraft's net.minecraft.item.ItemStack: a count of one item, with its damage.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.entity.player.ServerPlayerEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return item.maxDamage;
    }

    /** getDamage */
    public int func_77952_i() {
        return damage;
    }

    /** attemptDamageItem: damage rises by the amount; true once the item is worn out. */
    public boolean func_96631_a(int amount, Random random, ServerPlayerEntity damager) {
        damage += amount;
        return damage >= func_77958_k();
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
