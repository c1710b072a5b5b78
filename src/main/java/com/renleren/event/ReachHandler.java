/*
 * Records how far the local player was from the entity it last attacked and exposes that value
 * through static getters for two seconds. onAttack stores the distance with a timestamp; getReach
 * and hasRecentHit report it only while the hit is at most 2000 ms old, and onClientTick clears
 * both once it is older. The state is static, so every instance shares it and callers need no
 * reference to a handler.
 */
package com.renleren.event;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ReachHandler {
    /**
     * A lastHitTime of 0 means no hit is recorded, which reset() restores.
     */
    private static double lastReach = 0.0;
    private static long lastHitTime = 0;
    private final Minecraft mc = Minecraft.func_71410_x();

    public static double getReach() {
        // Example: a hit 1500 ms ago returns lastReach, while at 2001 ms this returns 0.0 even
        // before the tick handler has cleared it.
        if (lastHitTime > 0 && System.currentTimeMillis() - lastHitTime <= 2000) {
            return lastReach;
        }
        return 0.0;
    }

    public static String getFormattedReach() {
        // Locale.US keeps a dot as the decimal separator: 3.14159 gives "3.14", and no recent hit
        // gives "0.00".
        return String.format(Locale.US, "%.2f", getReach());
    }

    public static boolean hasRecentHit() {
        return lastHitTime > 0 && System.currentTimeMillis() - lastHitTime <= 2000;
    }

    public static void reset() {
        lastReach = 0.0;
        lastHitTime = 0;
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        // Only attacks by the local player on a non-null target are measured.
        if (event.entityPlayer == mc.field_71439_g && event.target != null) {
            // Calculate precise reach distance
            double distance = 0.0;
            // The precise path needs the current hit result to be an entity hit on this same
            // target with a hit vector; the distance then runs from func_174824_e(1.0f) to that
            // vector.
            if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && mc.field_71476_x.field_72308_g == event.target && mc.field_71476_x.field_72307_f != null) {
                // Use eye position to impact Vec3 (precise 3D reach)
                distance = mc.field_71439_g.func_174824_e(1.0f).func_72438_d(mc.field_71476_x.field_72307_f);
            } else {
                // Fallback to the distance between the two entities
                distance = mc.field_71439_g.func_70032_d(event.target);
            }

            lastReach = distance;
            lastHitTime = System.currentTimeMillis();
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Reset stats once more than 2 seconds have passed since the last hit
            if (lastHitTime > 0 && System.currentTimeMillis() - lastHitTime > 2000) {
                reset();
            }
        }
    }
}
