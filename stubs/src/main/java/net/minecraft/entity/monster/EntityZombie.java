// Stand-in for Minecraft 1.8.9's EntityZombie: a mob, living but not a player.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityZombie extends EntityLivingBase {
    public EntityZombie(World world) {
        super(world);
        this.field_70131_O = 1.95f;
    }

    @Override
    public ItemStack func_70694_bm() {
        return null;
    }
}
