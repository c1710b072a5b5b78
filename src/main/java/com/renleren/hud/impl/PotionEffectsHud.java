/*
 * Draws a panel listing the player's active potion effects, one 20 px row each. Each row has an
 * optional icon cut from the inventory texture and text built from the translated name, the
 * amplifier suffix and the duration. getActiveEffects rebuilds the list from the player on every
 * call, and getWidth, getHeight and renderAt each call it. The icon, name, duration and scale
 * options come from PotionEffectsModule, and each flag defaults to true without it. With no
 * effects, a fixed "No active effects" line is shown instead.
 */
package com.renleren.hud.impl;

import com.renleren.RenleRen;
import com.renleren.module.impl.hud.PotionEffectsModule;
import com.renleren.util.RenderUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class PotionEffectsHud {
    private final Minecraft mc = Minecraft.func_71410_x();
    private static final ResourceLocation INVENTORY_TEXTURE = new ResourceLocation("textures/gui/container/inventory.png");

    private int x = 8;
    private int y = 180;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }

    private PotionEffectsModule getModule() {
        if (RenleRen.instance != null && RenleRen.instance.getModuleManager() != null) {
            return RenleRen.instance.getModuleManager().getModule(PotionEffectsModule.class);
        }
        return null;
    }

    private float getScale() {
        PotionEffectsModule mod = getModule();
        return mod != null ? mod.getScale() : 1.0f;
    }

    /**
     * Per-row snapshot of an effect's potion, display name and duration string.
     */
    private static class DisplayEffect {
        final Potion potion;
        final String name;
        final String duration;

        DisplayEffect(Potion potion, String name, String duration) {
            this.potion = potion;
            this.name = name;
            this.duration = duration;
        }
    }

    private List<DisplayEffect> getActiveEffects() {
        List<DisplayEffect> list = new ArrayList<>();
        if (mc.field_71439_g != null) {
            Collection<PotionEffect> effects = mc.field_71439_g.func_70651_bq();
            if (effects != null && !effects.isEmpty()) {
                for (PotionEffect effect : effects) {
                    // Effects whose id has no entry in Potion.field_76425_a are skipped.
                    Potion potion = Potion.field_76425_a[effect.func_76456_a()];
                    if (potion == null) continue;

                    // The name is the translated key plus the amplifier suffix, so amplifier 1
                    // adds " II".
                    String name = StatCollector.func_74838_a(potion.func_76393_a()) + getAmplifierString(effect.func_76458_c());
                    String duration = Potion.func_76389_a(effect);
                    list.add(new DisplayEffect(potion, name, duration));
                }
            }
        }
        return list;
    }

    /**
     * Width is the widest row text plus a left offset (26 px with icons, 8 without) plus 12 px
     * right padding, never under 90, then scaled. For example, a 100 px widest text with icons
     * gives 26 + 100 + 12 = 138.
     */
    public int getWidth() {
        PotionEffectsModule mod = getModule();
        boolean showIcon = mod == null || mod.isShowIcon();
        boolean showName = mod == null || mod.isShowName();
        boolean showDuration = mod == null || mod.isShowDuration();

        List<DisplayEffect> list = getActiveEffects();
        if (list.isEmpty()) {
            int baseW = 8 + mc.field_71466_p.func_78256_a("No active effects") + 12;
            return (int) (Math.max(90, baseW) * getScale());
        }

        int maxTextWidth = 0;
        for (DisplayEffect de : list) {
            String text = buildText(de, showName, showDuration);
            int tw = mc.field_71466_p.func_78256_a(text);
            if (tw > maxTextWidth) maxTextWidth = tw;
        }

        int baseW = (showIcon ? 26 : 8) + maxTextWidth + 12;
        return (int) (Math.max(90, baseW) * getScale());
    }

    /**
     * 20 px per row plus 4 px, so three effects give 64; an empty list gives 24. The result is
     * then scaled and truncated.
     */
    public int getHeight() {
        List<DisplayEffect> list = getActiveEffects();
        if (list.isEmpty()) {
            return (int) (24 * getScale());
        }
        int baseH = (list.size() * 20) + 4;
        return (int) (baseH * getScale());
    }

    public void render() {
        renderAt(x, y);
    }

    public void renderAt(int renderX, int renderY) {
        PotionEffectsModule mod = getModule();
        boolean showIcon = mod == null || mod.isShowIcon();
        boolean showName = mod == null || mod.isShowName();
        boolean showDuration = mod == null || mod.isShowDuration();

        float scale = getScale();

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(renderX, renderY, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        GlStateManager.func_179109_b(-renderX, -renderY, 0);

        // getWidth and getHeight return scaled sizes, so dividing by scale recovers the base size
        // for drawing under the scaled matrix.
        int width = (int) (getWidth() / scale);
        int height = (int) (getHeight() / scale);

        // Draw Panel
        RenderUtils.drawRoundedPanel(renderX, renderY, width, height, 0xCC14141E);
        RenderUtils.drawRect(renderX, renderY, renderX + 3, renderY + height, 0xFFFF8000);

        // Sets up textured drawing with alpha blending (source alpha over one minus source alpha
        // for colour) before icons and text are drawn.
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        List<DisplayEffect> list = getActiveEffects();
        if (list.isEmpty()) {
            mc.field_71466_p.func_175063_a("No active effects", renderX + 8, renderY + 8, 0xFFAAAAAA);
        } else {
            int currentY = renderY + 4;
            for (DisplayEffect de : list) {
                // An icon is drawn only when icons are enabled and the potion's func_76400_d() is
                // true. Rows without one keep the same text offset.
                if (showIcon && de.potion.func_76400_d()) {
                    mc.func_110434_K().func_110577_a(INVENTORY_TEXTURE);
                    int iconIndex = de.potion.func_76392_e();
                    GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
                    // Icons sit in an 8-wide grid of 18 px cells starting at v = 198, so index 10
                    // gives u = 36, v = 216. The colour is reset to opaque white just before, so
                    // the texture is drawn untinted.
                    RenderUtils.drawTexturedModalRect(renderX + 6, currentY, (iconIndex % 8) * 18, 198 + (iconIndex / 8) * 18, 18, 18);
                }

                String text = buildText(de, showName, showDuration);
                int textX = renderX + (showIcon ? 26 : 8);
                // Full alpha is OR-ed into the potion's colour; a colour of 0 falls back to white.
                int textColor = de.potion.func_76401_j() != 0 ? (0xFF000000 | de.potion.func_76401_j()) : 0xFFFFFFFF;
                
                mc.field_71466_p.func_175063_a(text, textX, currentY + 5, textColor);
                currentY += 20;
            }
        }

        GlStateManager.func_179121_F();
    }

    /**
     * With both parts on, the text is "name (duration)". With both off it is empty, yet the rows
     * still take their height.
     */
    private String buildText(DisplayEffect de, boolean showName, boolean showDuration) {
        if (showName && showDuration) return de.name + " (" + de.duration + ")";
        if (showName) return de.name;
        if (showDuration) return de.duration;
        return "";
    }

    /**
     * Amplifier 0 gets no suffix and 1 to 4 give roman II to V. Anything higher prints amplifier +
     * 1 as digits, so 5 gives " 6".
     */
    private String getAmplifierString(int amplifier) {
        switch (amplifier) {
            case 0: return "";
            case 1: return " II";
            case 2: return " III";
            case 3: return " IV";
            case 4: return " V";
            default: return " " + (amplifier + 1);
        }
    }
}
