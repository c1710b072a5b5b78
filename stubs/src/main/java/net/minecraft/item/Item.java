// Stand-in for Minecraft 1.8.9's Item: a kind of item with a name and a durability.
package net.minecraft.item;

public class Item {
    private final String name;
    private final int maxDamage;

    /** A maxDamage of 0 makes an item that does not wear. */
    public Item(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return maxDamage;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return name;
    }
}
