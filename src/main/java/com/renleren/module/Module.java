package com.renleren.module;

import net.minecraft.client.Minecraft;

/**
 * Base of every module: a name, a description, a category, an on/off state and a HUD scale.
 */
public abstract class Module {

    protected final Minecraft mc = Minecraft.func_71410_x();

    private final String name;
    private final String description;
    private final Category category;
    private boolean enabled = false;
    private float scale = 1.0f;

    protected Module(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The hooks run only on a change, so reloading the config does not run onEnable twice.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    public float getScale() {
        return scale;
    }

    /**
     * Kept within 0.5..2.0, the slider's range. The wheel, the corner resize and the config file
     * pass any value, and callers divide by the scale.
     */
    public void setScale(float scale) {
        this.scale = Math.max(0.5f, Math.min(2.0f, scale));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void onTick() {
    }
}
