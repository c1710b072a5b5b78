/*
 * Draws outlined boxes around players and other living entities once the world has rendered,
 * colored by HitboxesModule's player or mob color, plus an optional line along each living
 * entity's look vector. onRenderWorldLast filters entities, interpolates their positions and sets
 * up GL state, then hands each box to drawOutlinedBoundingBox, which draws with whatever state the
 * caller left in place. The module and its options are read through the ModuleManager on every
 * event, so toggles apply on the next frame. The calls after the loop undo the setup made before
 * it.
 */
package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.module.impl.visuals.HitboxesModule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class HitboxesHandler {
    private final ModuleManager moduleManager;

    public HitboxesHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Both objects are used in the loop, one iterated and one compared, so the whole pass is
        // skipped unless both exist.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // getModule may return null; a null or disabled module returns before any GL state is
        // touched, so nothing needs undoing.
        HitboxesModule module = moduleManager.getModule(HitboxesModule.class);
        if (module == null || !module.isEnabled()) return;

        // partialTicks is the fraction between the last two ticks, used below to smooth both
        // positions and look vectors.
        float partialTicks = event.partialTicks;
        // renderX/Y/Z are read once per frame and subtracted from every position, so boxes and
        // lines are built relative to that point instead of in absolute coordinates.
        double renderX = mc.func_175598_ae().field_78730_l;
        double renderY = mc.func_175598_ae().field_78731_m;
        double renderZ = mc.func_175598_ae().field_78728_n;

        GlStateManager.func_179094_E();
        // Transparent effects and outlines
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        // This width applies to every box edge and eye line drawn in the loop.
        GL11.glLineWidth(1.5f);

        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (entity == null) continue;
            // When field_74320_O is 0 (first person, per the trailing comment) the local player's
            // own box is skipped; in other view modes it is drawn like any player.
            if (entity == mc.field_71439_g && mc.field_71474_y.field_74320_O == 0) continue; // Skip own player in first person
            if (entity.field_70128_L) continue;

            // The two flags are exclusive, and an entity with neither, such as a non-living one,
            // reaches the third check and is skipped.
            boolean isPlayer = entity instanceof EntityPlayer;
            boolean isMob = entity instanceof EntityLivingBase && !isPlayer;

            if (isPlayer && !module.isShowPlayers()) continue;
            if (isMob && !module.isShowMobs()) continue;
            if (!isPlayer && !isMob) continue;

            // Linear interpolation from the previous stored position to the current one, minus the
            // render offset. Example: previous X 10.0, current X 11.0, partialTicks 0.25, renderX
            // 5.0 gives 10.0 + 1.0 * 0.25 - 5.0 = 5.25.
            double posX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks - renderX;
            double posY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks - renderY;
            double posZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks - renderZ;

            AxisAlignedBB bb = entity.func_174813_aQ();
            // The box sits at the entity's current, uninterpolated position, so each corner has
            // that position subtracted and the interpolated one added, keeping the box's size
            // while it follows the smoothed motion. Example: a min X of 10.7 with current X 11.0
            // and posX 5.25 becomes -0.3 + 5.25 = 4.95.
            AxisAlignedBB renderBB = new AxisAlignedBB(
                    bb.field_72340_a - entity.field_70165_t + posX,
                    bb.field_72338_b - entity.field_70163_u + posY,
                    bb.field_72339_c - entity.field_70161_v + posZ,
                    bb.field_72336_d - entity.field_70165_t + posX,
                    bb.field_72337_e - entity.field_70163_u + posY,
                    bb.field_72334_f - entity.field_70161_v + posZ
            );

            // Only red, green and blue come from the module's color; alpha is always passed as
            // 255.
            if (isPlayer) {
                HitboxesModule.HitboxColor col = module.getPlayerColor();
                drawOutlinedBoundingBox(renderBB, col.getRed(), col.getGreen(), col.getBlue(), 255);
            } else {
                HitboxesModule.HitboxColor col = module.getMobColor();
                drawOutlinedBoundingBox(renderBB, col.getRed(), col.getGreen(), col.getBlue(), 255);
            }

            // Render View Vector (Eye Vector) as a red line
            if (module.isShowEyeVector() && entity instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) entity;
                
                // The line starts at the interpolated position raised by func_70047_e and ends two
                // units further along look, also taken at partialTicks.
                Vec3 look = living.func_70676_i(partialTicks);
                double eyeY = posY + living.func_70047_e();
                
                Tessellator tessellator = Tessellator.func_178181_a();
                WorldRenderer worldrenderer = tessellator.func_178180_c();
                
                // This red color stays set afterwards, but each drawOutlinedBoundingBox call sets
                // its own color first, so it does not tint the next box.
                GlStateManager.func_179131_c(1.0F, 0.2F, 0.2F, 1.0F); // Red
                worldrenderer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
                worldrenderer.func_181662_b(posX, eyeY, posZ).func_181675_d();
                worldrenderer.func_181662_b(posX + look.field_72450_a * 2.0, eyeY + look.field_72448_b * 2.0, posZ + look.field_72449_c * 2.0).func_181675_d();
                tessellator.func_78381_a();
            }
        }

        // Restore OpenGL states
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Draws the box's 12 edges in three batches: two line strips for the bottom and top
     * rectangles, then four vertical segments. Each component is scaled from 0–255 to 0–1, so 255
     * becomes 1.0; the color stays set after return.
     */
    private void drawOutlinedBoundingBox(AxisAlignedBB bb, int r, int g, int b, int a) {
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();

        GlStateManager.func_179131_c(r / 255.0F, g / 255.0F, b / 255.0F, a / 255.0F);

        // Bottom face lines
        worldrenderer.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        // Five vertices trace the rectangle at the bottom y value, the fifth repeating the first
        // so the strip closes.
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        tessellator.func_78381_a();

        // Top face lines
        worldrenderer.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        tessellator.func_78381_a();

        // Vertical lines
        worldrenderer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
        // Each pair joins one corner at both y values; the four pairs cover all four corners.
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();

        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        tessellator.func_78381_a();
    }
}
