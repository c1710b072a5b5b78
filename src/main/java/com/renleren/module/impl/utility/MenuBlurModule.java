/*
 * Declares the Menu Blur utility module, enabled by default. Its only behaviour here is on
 * disable, when it removes an active shader from mc.field_71460_t.
 */
package com.renleren.module.impl.utility;

import com.renleren.module.Category;
import com.renleren.module.Module;

import net.minecraft.client.renderer.OpenGlHelper;

public class MenuBlurModule extends Module {

    public MenuBlurModule() {
        super(
                "Menu Blur",
                "Blurs the background when opening the client menu.",
                Category.UTILITY
        );
        setEnabled(true);
    }

    @Override
    public void onDisable() {
        // Remove an active post-processing shader when the blur is turned off
        if (mc != null && mc.field_71460_t != null) {
            // Both checks must pass in turn; if either fails, disabling leaves mc.field_71460_t
            // untouched.
            if (OpenGlHelper.func_148822_b()) {
                if (mc.field_71460_t.func_147702_a()) {
                    mc.field_71460_t.func_181022_b();
                }
            }
        }
    }
}
