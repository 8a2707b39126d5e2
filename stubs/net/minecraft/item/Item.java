// Stand-in for Minecraft's net.minecraft.item.Item: a kind of item, by name, and how much damage it takes.
package net.minecraft.item;

public class Item {
    private final String name;
    final int maxDamage;

    public Item(String name) {
        this(name, 0);
    }

    protected Item(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    @Override
    public String toString() {
        return name;
    }
}
