// Stand-in for Minecraft 1.8.9's ResourceLocation: a domain and a path.
package net.minecraft.util;

/**
 * Lacks the game's equals and hashCode, so two locations with the same name are not equal.
 */
public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        this.domain = colon > 0 ? resourceName.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? resourceName.substring(colon + 1) : resourceName;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
