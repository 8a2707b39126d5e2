// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: a mod's config values.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        /** The value starts at its default; Forge sets it from the config file within min and max. */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class IntValue {
        private int value;

        IntValue(int value) {
            this.value = value;
        }

        public Integer get() {
            return value;
        }

        public void set(Integer value) {
            this.value = value;
        }
    }
}
