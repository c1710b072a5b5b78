// Stand-in for Minecraft 1.8.9's EntityPlayer with Forge's eyeHeight.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Forge's eye height; getEyeHeight takes 0.08 off while sneaking. */
    public float eyeHeight = 1.62f;
    private final GameProfile gameProfile;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
    }

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    @Override
    public float func_70047_e() {
        // There is no sleeping case here; Forge's version gives 0.2 while the player sleeps.
        return func_70093_af() ? eyeHeight - 0.08f : eyeHeight;
    }
}
