// Stand-in for Minecraft 1.8.9's EntityItem: an item lying in the world, not a living entity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public final ItemStack stack;

    public EntityItem(World world, ItemStack stack) {
        super(world);
        this.stack = stack;
        this.field_70130_N = 0.25f;
        this.field_70131_O = 0.25f;
    }
}
