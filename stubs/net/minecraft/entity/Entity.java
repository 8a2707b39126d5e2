// Stand-in for Minecraft's net.minecraft.entity.Entity: something with a position in the world.
package net.minecraft.entity;

public class Entity {
    private double x;
    private double y;
    private double z;

    /** getPosX */
    public double func_226277_ct_() {
        return x;
    }

    /** getPosY */
    public double func_226278_cu_() {
        return y;
    }

    /** getPosZ */
    public double func_226281_cx_() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
