/*
 * Skips rendering any living entity other than mc.field_71439_g whose bounding box, grown by 0.2
 * on each axis, lies outside a frustum. It does this by cancelling the pre-render event at highest
 * priority, so lower-priority handlers that do not receive cancelled events never run for that
 * entity.
 */
package com.renleren.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EntityCullingHandler {

    private final Minecraft mc = Minecraft.func_71410_x();
    private final ICamera camera = new Frustum();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderLiving(RenderLivingEvent.Pre<EntityLivingBase> event) {
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        EntityLivingBase entity = event.entity;
        if (entity == mc.field_71439_g) return;

        // The frustum position is set from the three fields of mc.func_175598_ae() on every event,
        // because one Frustum object is reused for all entities.
        double renderX = mc.func_175598_ae().field_78730_l;
        double renderY = mc.func_175598_ae().field_78731_m;
        double renderZ = mc.func_175598_ae().field_78728_n;

        camera.func_78547_a(renderX, renderY, renderZ);

        // Growing the box by 0.2 keeps entities that sit just at the view edge from being culled
        // too early.
        AxisAlignedBB bb = entity.func_174813_aQ().func_72314_b(0.2D, 0.2D, 0.2D);
        if (!camera.func_78546_a(bb)) {
            event.setCanceled(true);
        }
    }
}
