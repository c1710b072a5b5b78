package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.module.impl.visuals.OldAnimationsModule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class OldAnimationsHandler {
    private final ModuleManager moduleManager;
    /**
     * Starts at the standing value 1.62 so the first eased ticks do not swing up from zero.
     */
    private float currentEyeHeight = 1.62f;

    public OldAnimationsHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase passes, after the player's tick has set its sneaking state, so the
        // height is eased once per client tick for the state the next frames use.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        OldAnimationsModule module = moduleManager.getModule(OldAnimationsModule.class);
        if (module == null) return;

        // 1. Smooth sneaking camera transitions
        if (module.isEnabled() && module.isSmoothSneaking()) {
            float targetEyeHeight = mc.field_71439_g.func_70093_af() ? 1.54f : 1.62f;
            // Smoothly transition by 25% each tick (fast, fluid interpolation)
            currentEyeHeight += (targetEyeHeight - currentEyeHeight) * 0.25f;
            // The eased value approaches 1.54 when func_70093_af() is true and 1.62 otherwise.
            // Starting from 1.62, the 0.08 gap shrinks to 0.06, then 0.045. While sneaking, the
            // 0.08 that Forge's eye height takes off is added back, so the camera drops only once.
            mc.field_71439_g.eyeHeight = currentEyeHeight + (mc.field_71439_g.func_70093_af() ? 0.08f : 0f);
        } else if (currentEyeHeight != 1.62f) {
            // Switched off, the standing height is put back once, so the camera is not left low.
            mc.field_71439_g.eyeHeight = currentEyeHeight = 1.62f;
        }
    }

    @SubscribeEvent
    public void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        OldAnimationsModule module = moduleManager.getModule(OldAnimationsModule.class);
        if (module == null || !module.isEnabled()) return;

        ItemStack heldItem = mc.field_71439_g.func_70694_bm();
        // With an empty hand the render matrix is left untouched.
        if (heldItem == null) return;

        boolean isBowOrRod = heldItem.func_77973_b() instanceof ItemBow ||
                              heldItem.func_77973_b() instanceof ItemFishingRod;

        // 2. Shifted bow & rod held position
        if (module.isRodBowPosition() && isBowOrRod) {
            // The translation comes first, then the two rotations, all applied to the matrix
            // current during hand rendering. Reordering them changes the final pose.
            GlStateManager.func_179109_b(0.0F, -0.04F, 0.03F);
            GlStateManager.func_179114_b(-2.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(3.0F, 0.0F, 1.0F, 0.0F);
        }
    }
}
