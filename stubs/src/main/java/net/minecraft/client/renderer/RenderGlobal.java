// Stand-in for Minecraft 1.8.9's RenderGlobal, the world renderer handed to render events.
package net.minecraft.client.renderer;

public class RenderGlobal {
}
