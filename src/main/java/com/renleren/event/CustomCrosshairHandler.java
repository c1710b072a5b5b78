/*
 * Replaces the vanilla crosshair with one of four styles from CustomCrosshairModule while that
 * module is enabled. It cancels the pre-render event for the crosshair element and draws the
 * chosen shape from RenderUtils rectangles around the centre of the scaled screen.
 */
package com.renleren.event;

import com.renleren.module.ModuleManager;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CustomCrosshairHandler {

    private final ModuleManager moduleManager;

    public CustomCrosshairHandler(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        if (event.type != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;

        CustomCrosshairModule module = moduleManager.getModule(CustomCrosshairModule.class);
        if (module == null || !module.isEnabled()) return;

        // Cancelling suppresses the vanilla crosshair. When the module is missing or off, the
        // event runs unchanged.
        event.setCanceled(true);

        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution sr = new ScaledResolution(mc);
        // The centre uses integer division, so an odd scaled width such as 427 gives cx 213.
        int cx = sr.func_78326_a() / 2;
        int cy = sr.func_78328_b() / 2;

        renderCrosshair(module.getStyle(), cx, cy);
    }

    /**
     * Each shape draws the dark translucent border first and the light main colour afterwards, so
     * the later rectangles sit on top. For DOT, the border spans cx-2 to cx+2 and the core spans
     * cx-1 to cx+1, leaving a one-unit dark rim on each side.
     */
    private void renderCrosshair(CustomCrosshairModule.CrosshairStyle style, int cx, int cy) {
        int mainColor = 0xFFCCCCCC;
        int borderColor = 0xAA000000;

        switch (style) {
            case DOT:
                RenderUtils.drawRect(cx - 2, cy - 2, cx + 2, cy + 2, borderColor);
                RenderUtils.drawRect(cx - 1, cy - 1, cx + 1, cy + 1, mainColor);
                break;

            case CROSS:
                // Two border bars, horizontal then vertical, are drawn first, and thinner main
                // bars go over their middles, so the border shows as a one-unit outline around the
                // plus shape.
                RenderUtils.drawRect(cx - 5, cy - 1, cx + 6, cy + 2, borderColor);
                RenderUtils.drawRect(cx - 1, cy - 5, cx + 2, cy + 6, borderColor);
                RenderUtils.drawRect(cx - 4, cy - 0, cx + 5, cy + 1, mainColor);
                RenderUtils.drawRect(cx - 0, cy - 4, cx + 1, cy + 5, mainColor);
                break;

            case CIRCLE:
                RenderUtils.drawRect(cx - 3, cy - 3, cx + 4, cy + 4, borderColor);
                RenderUtils.drawRect(cx - 2, cy - 2, cx + 3, cy + 3, 0x00000000);
                // The four main bars sit on the top, bottom, left and right edges of the border
                // square, giving a ring of short segments.
                RenderUtils.drawRect(cx - 1, cy - 3, cx + 2, cy - 2, mainColor);
                RenderUtils.drawRect(cx - 1, cy + 3, cx + 2, cy + 4, mainColor);
                RenderUtils.drawRect(cx - 3, cy - 1, cx - 2, cy + 2, mainColor);
                RenderUtils.drawRect(cx + 3, cy - 1, cx + 4, cy + 2, mainColor);
                break;

            case SQUARE:
                RenderUtils.drawRect(cx - 4, cy - 4, cx + 5, cy + 5, borderColor);
                RenderUtils.drawRect(cx - 3, cy - 3, cx + 4, cy + 4, 0x00000000);
                // The square's visible outline comes from drawBorderedRect with width 1 and a
                // fully transparent fill.
                RenderUtils.drawBorderedRect(cx - 3, cy - 3, cx + 4, cy + 4, 1, 0x00000000, mainColor);
                break;
        }
    }
}
