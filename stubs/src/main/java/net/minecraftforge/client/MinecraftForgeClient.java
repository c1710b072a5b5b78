// Stand-in for Forge 1.8.9's MinecraftForgeClient.
package net.minecraftforge.client;

public class MinecraftForgeClient {
    /** -1 outside an entity render pass; the stand-in renders no passes. */
    public static int getRenderPass() {
        return -1;
    }
}
