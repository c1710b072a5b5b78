/*
 * Holds the Speed Display HUD module's formatting settings: a decimal count clamped to 0..5 and a
 * SpeedUnit whose label goes with the value. A caller can cycle the units with SpeedUnit.next.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class SpeedDisplayModule extends Module {

    public enum SpeedUnit {
        BPS("BPS"),
        BLOCKS_PER_SEC("blocks/s"),
        METERS_PER_SEC("m/s");

        private final String label;

        SpeedUnit(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public SpeedUnit next() {
            SpeedUnit[] values = values();
            // Wraps around: BPS goes to blocks/s, then m/s, then back to BPS, because (2 + 1) % 3
            // is 0.
            return values[(ordinal() + 1) % values.length];
        }
    }

    private int decimalPlaces = 2;
    private SpeedUnit speedUnit = SpeedUnit.BPS;

    public SpeedDisplayModule() {
        super(
                "Speed Display",
                "Displays your horizontal movement speed in BPS.",
                Category.HUD
        );
        setEnabled(true);
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        // For example -1 becomes 0 and 8 becomes 5.
        this.decimalPlaces = Math.max(0, Math.min(5, decimalPlaces));
    }

    public SpeedUnit getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(SpeedUnit speedUnit) {
        // Null falls back to BPS, so getSpeedUnit never yields null.
        this.speedUnit = speedUnit != null ? speedUnit : SpeedUnit.BPS;
    }
}
