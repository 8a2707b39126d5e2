// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding: a named key and whether it is down.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private final String category;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return pressed;
    }

    /** Set by the host's keyboard handler. */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public String getKeyDescription() {
        return description;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String getKeyCategory() {
        return category;
    }
}
