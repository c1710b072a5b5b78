// Stand-in for Minecraft 1.8.9's BiomeGenBase with a few of the game's biomes.
package net.minecraft.world.biome;

public abstract class BiomeGenBase {
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, "Plains") { };
    public static final BiomeGenBase field_76769_d = new BiomeGenBase(2, "Desert") { };
    public static final BiomeGenBase field_76767_f = new BiomeGenBase(4, "Forest") { };

    public final int field_76756_M;
    public String field_76791_y;

    protected BiomeGenBase(int id, String name) {
        this.field_76756_M = id;
        this.field_76791_y = name;
    }
}
