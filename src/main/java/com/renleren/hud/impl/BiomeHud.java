/*
 * Draws a one-line panel naming the biome at the player's position, sized from the text's width
 * and the BiomeDisplayModule's scale. getWidth and renderAt build the same "Biome: " text, so the
 * size HUDManager clamps with matches the panel that is drawn.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.BiomeDisplayModule;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.BlockPos;

/**
 * HUD overlay for the Biome Display feature.
 * Shows the biome of the block the player is currently standing in.
 */
public class BiomeHud {

    private final Minecraft mc = Minecraft.func_71410_x();

    // Default position, left side
    private int x = 8;
    /**
     * There is no unset marker here: 8, 284 is used until setX or setY changes it, and on a screen
     * too short for the panel at that y, HUDManager's clampY call can store a different value.
     */
    private int y = 284;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private float getScale() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            BiomeDisplayModule mod =
                RenleRen.instance.getModuleManager().getModule(BiomeDisplayModule.class);
            if (mod != null) return mod.getScale();
        }
        return 1.0f;
    }

    /** Returns the biome name at the player's feet, or "Plains" when there is no world or player. */
    public String getBiomeName() {
        if (mc.field_71441_e == null || mc.field_71439_g == null) return "Plains";
        // BlockPos floors the player's double coordinates, so the lookup uses the block that
        // contains the position.
        BlockPos pos = new BlockPos(
            mc.field_71439_g.field_70165_t,
            mc.field_71439_g.func_174813_aQ().field_72338_b,
            mc.field_71439_g.field_70161_v
        );
        return mc.field_71441_e.func_180494_b(pos).field_76791_y;
    }

    /**
     * Adds 16 pixels of padding to the text width, then scales and truncates: a 70-pixel text at
     * scale 1.5 gives (70 + 16) * 1.5 = 129.
     */
    public int getWidth() {
        String text = "Biome: " + getBiomeName();
        int baseW = mc.field_71466_p.func_78256_a(text) + 16;
        return (int)(baseW * getScale());
    }

    public int getHeight() { return (int)(18 * getScale()); }

    public void render() { renderAt(x, y); }

    public void renderAt(int renderX, int renderY) {
        float scale = getScale();
        GlStateManager.func_179094_E();
        // Translating, scaling and translating back keeps the top-left corner at (renderX,
        // renderY) while the unscaled width and height below are enlarged or shrunk around it.
        GlStateManager.func_179109_b(renderX, renderY, 0.0f);
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        GlStateManager.func_179109_b(-renderX, -renderY, 0.0f);

        String text = "Biome: " + getBiomeName();
        int width  = mc.field_71466_p.func_78256_a(text) + 16;
        int height = 18;

        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xcc14141e);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFff8000);
        mc.field_71466_p.func_175063_a(text, renderX + 8, renderY + 5, 0xffffff);

        GlStateManager.func_179121_F();
    }
}
