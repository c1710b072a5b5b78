// Stand-in for Minecraft 1.8.9's Potion: the table of potion types with a few of the game's own.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[256];

    public static final Potion field_76424_c = new Potion(1, 8171462).func_76390_b("potion.moveSpeed").func_76399_b(0, 0);
    public static final Potion field_76428_l = new Potion(10, 13458603).func_76390_b("potion.regeneration").func_76399_b(7, 0);

    public final int field_76415_H;
    private final int liquidColor;
    private String name = "";
    private int statusIconIndex = -1;

    protected Potion(int id, int liquidColor) {
        this.field_76415_H = id;
        this.liquidColor = liquidColor;
        field_76425_a[id] = this;
    }

    /** setPotionName */
    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** setIconIndex: column and row in the status-icon grid, 8 per row. */
    protected Potion func_76399_b(int column, int row) {
        this.statusIconIndex = column + row * 8;
        return this;
    }

    /** getName: the translation key. */
    public String func_76393_a() {
        return name;
    }

    /** hasStatusIcon */
    public boolean func_76400_d() {
        return statusIconIndex >= 0;
    }

    /** getStatusIconIndex */
    public int func_76392_e() {
        return statusIconIndex;
    }

    /** getLiquidColor */
    public int func_76401_j() {
        return liquidColor;
    }

    /** getDurationString: the remaining ticks as m:ss. */
    public static String func_76389_a(PotionEffect effect) {
        int seconds = effect.func_76459_b() / 20;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }
}
