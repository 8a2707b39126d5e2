/*
 * Declares the mod's COMMON Forge config: one integer cap on the blocks a single chain-mining
 * break may take, built into SPEC for registration.
 */
package com.example.chainmining.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * COMMON config; Forge keeps it in config/chainmining-common.toml.
 */
public class ChainMiningConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Default 64, allowed range 1 to 1024.
     */
    public static final ForgeConfigSpec.IntValue MAX_BLOCKS_PER_OPERATION = BUILDER
            .comment("Most blocks that one chain-mining break may mine")
            .defineInRange("maxBlocksPerOperation", 64, 1, 1024);

    /**
     * Static fields initialise in order, so SPEC must stay after every define on BUILDER or the
     * value would be missing from it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
