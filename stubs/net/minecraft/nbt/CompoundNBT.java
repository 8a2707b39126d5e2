// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT: named values; a missing one reads as false or "".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    /** putString */
    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    /** putBoolean */
    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    /** getString */
    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
