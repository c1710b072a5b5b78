// Stand-in for Minecraft 1.8.9's SoundCategory.
package net.minecraft.client.audio;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, MOBS, ANIMALS, PLAYERS, AMBIENT
}
