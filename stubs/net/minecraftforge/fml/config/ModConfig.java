// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: the kinds of mod config.
package net.minecraftforge.fml.config;

public class ModConfig {
    /** COMMON is kept in config/<modid>-common.toml on both sides. */
    public enum Type {
        COMMON
    }
}
