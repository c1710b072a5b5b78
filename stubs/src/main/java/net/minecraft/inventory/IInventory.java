// Stand-in for Minecraft 1.8.9's IInventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    /** getStackInSlot */
    ItemStack func_70301_a(int index);

    /** getSizeInventory */
    int func_70302_i_();
}
