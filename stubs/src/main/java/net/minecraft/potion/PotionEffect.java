// Stand-in for Minecraft 1.8.9's PotionEffect.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID;
    private final int duration;
    private final int amplifier;
    private boolean isPotionDurationMax;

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

    /** setPotionDurationMax: a beacon's endless effect. */
    public void func_100012_b(boolean max) {
        this.isPotionDurationMax = max;
    }

    /** getIsPotionDurationMax */
    public boolean func_100011_g() {
        return isPotionDurationMax;
    }
}
