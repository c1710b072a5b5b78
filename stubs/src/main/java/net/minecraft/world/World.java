// Stand-in for Minecraft 1.8.9's World: its entities, its weather and the biome of each column.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

public abstract class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** isRemote: true for the client's world. */
    public boolean field_72995_K;
    public float field_73003_n;
    public float field_73004_o;
    public float field_73018_p;
    public float field_73017_q;
    private final BiomeGenBase defaultBiome;
    private final Map<Long, BiomeGenBase> biomes = new HashMap<>();

    protected World(BiomeGenBase defaultBiome) {
        this.defaultBiome = defaultBiome;
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return field_72996_f.add(entity);
    }

    /** setRainStrength: the current and previous strength. */
    public void func_72894_k(float strength) {
        this.field_73003_n = strength;
        this.field_73004_o = strength;
    }

    /** setThunderStrength: the current and previous strength. */
    public void func_147442_i(float strength) {
        this.field_73018_p = strength;
        this.field_73017_q = strength;
    }

    /** getBiomeGenForCoords */
    public BiomeGenBase func_180494_b(BlockPos pos) {
        BiomeGenBase biome = biomes.get(columnKey(pos.func_177958_n(), pos.func_177952_p()));
        return biome != null ? biome : defaultBiome;
    }

    /** Sets the biome of the column at x, z. */
    public void setBiome(int x, int z, BiomeGenBase biome) {
        biomes.put(columnKey(x, z), biome);
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
}
