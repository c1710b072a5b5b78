// Stand-in for Minecraft 1.8.9's EntityLivingBase: health, hurt animation, potion effects and held item.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public int field_70737_aN;
    public int field_70738_aO;
    public float health = 20.0f;
    private final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** getActivePotionEffects */
    public Collection<PotionEffect> func_70651_bq() {
        return activePotionsMap.values();
    }

    /** addPotionEffect: replaces an effect of the same potion. */
    public void func_70690_d(PotionEffect effect) {
        activePotionsMap.put(effect.func_76456_a(), effect);
    }

    /** getHeldItem */
    public abstract ItemStack func_70694_bm();

    /** The hurt animation counts down once per tick. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70737_aN > 0) {
            field_70737_aN--;
        }
    }
}
