/*
 * Draws one module's row in a category column, with hover and on/off colours that ease over
 * frames, a gear mark and a sliding switch, and maps presses on the row to toggling the module or
 * opening its settings. The owning panel calls setPosition before each draw, and handleClick and
 * the hover tests read the coordinates set there. toggleAnimation follows module.isEnabled()
 * rather than clicks, so a module switched elsewhere still animates here.
 */
package com.renleren.gui.component;

import com.renleren.module.Module;
import com.renleren.util.AnimationUtils;
import com.renleren.util.RenderUtils;

import net.minecraft.client.Minecraft;

public class ModuleButton {
    /**
     * NONE covers misses and other mouse buttons, TOGGLE means module.toggle() has already run,
     * and OPEN_SETTINGS covers a gear left-click or any right-click on the row.
     */
    public enum ClickResult { NONE, TOGGLE, OPEN_SETTINGS }

    private final Module module;
    private int x;
    private int y;
    private int width;
    private int baseHeight = 22;
    
    // Animation states
    private float toggleAnimation = 0f; // 0 = Off, 1 = On
    private float hoverAnimation = 0f;

    public ModuleButton(Module module, int x, int y, int width, int height) {
        this.module = module;
        this.x = x;
        this.y = y;
        this.width = width;
        this.baseHeight = height;
        // Starting at the module's current state avoids a sweep animation when the row is first
        // shown.
        this.toggleAnimation = module.isEnabled() ? 1f : 0f;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void draw(int mouseX, int mouseY, float delta) {
        boolean hovered = isHoveredBase(mouseX, mouseY);
        boolean enabled = module.isEnabled();

        // Animate toggle and hover transitions
        this.toggleAnimation = AnimationUtils.animate(this.toggleAnimation, enabled ? 1f : 0f, 14f, delta);
        this.hoverAnimation = AnimationUtils.animate(this.hoverAnimation, hovered ? 1f : 0f, 12f, delta);

        // Interpolate module button base colors
        int idleColor = AnimationUtils.interpolateColor(0xFF1C1C2B, 0xFF28283A, this.hoverAnimation);
        int activeColor = AnimationUtils.interpolateColor(0xFF803E00, 0xFF9E4D00, this.hoverAnimation);
        // Colours blend twice: hover picks a shade within the off pair and within the on pair,
        // then toggleAnimation mixes those two results.
        int bgColor = AnimationUtils.interpolateColor(idleColor, activeColor, this.toggleAnimation);

        // Draw module setting rounded button
        RenderUtils.drawRoundedPanel(x, y, width, baseHeight, bgColor);

        Minecraft mc = Minecraft.func_71410_x();
        
        // Module Name
        mc.field_71466_p.func_175063_a(module.getName(), x + 8, y + (baseHeight - 8) / 2, 0xFFFFFF);

        // Settings Gear indicator on the right
        int gearX = x + width - 42;
        int gearY = y + (baseHeight - 8) / 2;
        boolean gearHovered = isGearHovered(mouseX, mouseY);
        int gearColor = gearHovered ? 0xFFFF6B00 : 0xFF888888;
        mc.field_71466_p.func_175063_a("\u2699", gearX, gearY, gearColor); // Unicode gear ⚙

        // Premium Sleek Toggle Switch
        int swW = 22;
        int swH = 10;
        int swX = x + width - swW - 8;
        int swY = y + (baseHeight - swH) / 2;

        int swTrackColor = AnimationUtils.interpolateColor(0xFF323232, 0xFFFF6B00, this.toggleAnimation);
        RenderUtils.drawRoundedPanel(swX, swY, swW, swH, swTrackColor);

        // Sliding toggle knob
        int knobSize = 8;
        int maxKnobOffsetX = swW - knobSize - 2;
        // The knob travels up to swW - knobSize - 2 = 12 pixels; at toggleAnimation 0.5 it sits at
        // swX + 1 + 6 = swX + 7, keeping a 1-pixel inset at both ends.
        int knobX = (int) (swX + 1 + (this.toggleAnimation * maxKnobOffsetX));
        int knobColor = AnimationUtils.interpolateColor(0xFFAAAAAA, 0xFFFFFFFF, this.toggleAnimation);
        RenderUtils.drawRoundedPanel(knobX, swY + 1, knobSize, knobSize, knobColor);
    }

    public ClickResult handleClick(int mouseX, int mouseY, int mouseButton) {
        if (isHoveredBase(mouseX, mouseY)) {
            if (mouseButton == 0) {
                // The gear is checked first so a left click on it opens settings without toggling;
                // a left click anywhere else on the row toggles at once.
                if (isGearHovered(mouseX, mouseY)) {
                    return ClickResult.OPEN_SETTINGS;
                }
                module.toggle();
                return ClickResult.TOGGLE;
            } else if (mouseButton == 1) {
                return ClickResult.OPEN_SETTINGS;
            }
        }
        return ClickResult.NONE;
    }

    public boolean isGearHovered(int mouseX, int mouseY) {
        // The hit box starts 4 pixels left of where draw places the gear glyph and is 14 wide, so
        // with width 128 it spans x + 82 through x + 96 over the full row height.
        int gearX = x + width - 46;
        int gearWidth = 14;
        return mouseX >= gearX && mouseX <= gearX + gearWidth && mouseY >= y && mouseY <= y + baseHeight;
    }

    public boolean isHoveredBase(int mouseX, int mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + baseHeight;
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return isHoveredBase(mouseX, mouseY);
    }

    /**
     * CategoryPanel sums this value for its content height and steps its layout by it, so both
     * follow any change here.
     */
    public int getDynamicHeight() {
        return baseHeight;
    }

    public Module getModule() {
        return module;
    }
}
