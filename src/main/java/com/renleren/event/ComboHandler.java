/*
 * Counts the local player's consecutive hits on living targets in static state that getCombo
 * exposes, and reports 0 until the count reaches 2. An attack adds a hit unless it repeats the
 * same target within 400 ms. The count resets when the player's health drops at tick end, or when
 * 2500 ms pass without a counted hit.
 */
package com.renleren.event;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ComboHandler {

    /**
     * These fields are static, so all instances and the static getters share one combo.
     */
    private static int hitCount = 0;
    private static long lastHitTime = 0;
    private static int lastHitTargetId = -1;
    private static float lastHealth = 0;
    private static final long COMBO_TIMEOUT = 2500;
    private static final long HIT_COOLDOWN = 400;
    private final Minecraft mc = Minecraft.func_71410_x();

    public static int getCombo() {
        // A single hit still reads as no combo: counts of 0 and 1 both return 0, while 3 returns
        // 3.
        return hitCount >= 2 ? hitCount : 0;
    }

    public static void resetCombo() {
        hitCount = 0;
        lastHitTargetId = -1;
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (event.entityPlayer == mc.field_71439_g) {
            if (event.target instanceof EntityLivingBase) {
                long now = System.currentTimeMillis();
                // A hit counts only when 400 ms have passed since the last counted hit or the
                // target differs. For example, hitting the same target again after 250 ms adds
                // nothing and leaves lastHitTime unchanged, so the window is measured from the
                // last counted hit.
                if (now - lastHitTime >= HIT_COOLDOWN || event.target.func_145782_y() != lastHitTargetId) {
                    hitCount++;
                    lastHitTime = now;
                    lastHitTargetId = event.target.func_145782_y();
                }
            }
        }
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (event.entity == mc.field_71439_g) {
            hitCount = 0;
            lastHitTargetId = -1;
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // The hurt event is posted on the server only, for the server's own player, so on the
            // client taking damage shows as a drop in the player's health.
            if (mc.field_71439_g != null) {
                float health = mc.field_71439_g.func_110143_aJ();
                // lastHealth starts at 0, so the first tick only records the health. After that,
                // any drop, even half a point, clears the combo.
                if (health < lastHealth) resetCombo();
                lastHealth = health;
            }
            // Example: with the last counted hit at 10000 ms, the gap at 12501 ms is 2501, which
            // is over 2500, so the combo clears.
            if (hitCount > 0 && (System.currentTimeMillis() - lastHitTime > COMBO_TIMEOUT)) {
                hitCount = 0;
                lastHitTargetId = -1;
            }
        }
    }
}
