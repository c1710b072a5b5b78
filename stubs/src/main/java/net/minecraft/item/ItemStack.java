// Stand-in for Minecraft 1.8.9's ItemStack: a count of one item with its damage or metadata.
package net.minecraft.item;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int itemDamage;

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.field_77994_a = amount;
        this.itemDamage = meta;
    }

    /** getItemDamage */
    public int func_77952_i() {
        return itemDamage;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return item.func_77612_l();
    }

    /** getMetadata */
    public int func_77960_j() {
        return itemDamage;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** isItemStackDamageable */
    public boolean func_77984_f() {
        return item.func_77612_l() > 0;
    }

    /** getDisplayName */
    public String func_82833_r() {
        return item.func_77653_i(this);
    }
}
