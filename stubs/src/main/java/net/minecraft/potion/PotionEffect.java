// Stand-in for Minecraft 1.8.9's PotionEffect.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID;
    /**
     * Fixed here; Minecraft's effect lowers it each tick.
     */
    private final int duration;
    private final int amplifier;

    public PotionEffect(int id, int duration, int amplifier) {
        this.potionID = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getPotionID */
    public int func_76456_a() {
        return potionID;
    }

    /** getDuration, in ticks */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }
}
