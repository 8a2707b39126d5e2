// Stand-in for Minecraft's net.minecraft.util.ResourceLocation: a namespaced id, namespace:path.
package net.minecraft.util;

/**
 * No validation or equals, unlike Minecraft's.
 */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
