/*
 * Keeps the crosshair style for a module that starts enabled; the style is one of four enum
 * constants and can be set directly or stepped through in declaration order.
 */
package com.renleren.module.impl.visuals;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class CustomCrosshairModule extends Module {

    public enum CrosshairStyle {
        CROSS("Cross"),
        DOT("Dot"),
        CIRCLE("Circle"),
        SQUARE("Square");

        private final String displayName;

        CrosshairStyle(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    private CrosshairStyle style = CrosshairStyle.CROSS;

    public CustomCrosshairModule() {
        super("Custom Crosshair", "Replaces vanilla crosshair with a customizable design.", Category.VISUALS);
        setEnabled(true);
    }

    public CrosshairStyle getStyle() {
        return style;
    }

    public void setStyle(CrosshairStyle style) {
        // A null argument falls back to CROSS, so style is never null and cycleStyle can always
        // read its ordinal.
        this.style = style != null ? style : CrosshairStyle.CROSS;
    }

    public void cycleStyle() {
        CrosshairStyle[] values = CrosshairStyle.values();
        // Wraps past the last constant: from SQUARE, (3 + 1) % 4 = 0 gives CROSS.
        style = values[(style.ordinal() + 1) % values.length];
    }
}
