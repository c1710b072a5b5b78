// Stand-in for Minecraft 1.8.9's WorldClient: the world this client shows.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class WorldClient extends World {
    public WorldClient(BiomeGenBase defaultBiome) {
        super(defaultBiome);
        this.field_72995_K = true;
    }
}
