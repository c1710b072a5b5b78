/*
 * Stores the settings for drawing entity bounding boxes: whether players, mobs and an eye vector
 * are shown, and one colour each for players and mobs. The module starts disabled, and each field
 * is read and written only through its getter and setter.
 */
package com.renleren.module.impl.visuals;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class HitboxesModule extends Module {

    /**
     * Eight named colours, each with red, green and blue components in the 0 to 255 range.
     */
    public enum HitboxColor {
        RED("Red", 255, 85, 85),
        GREEN("Green", 85, 255, 85),
        YELLOW("Yellow", 255, 255, 85),
        BLUE("Blue", 85, 85, 255),
        CYAN("Cyan", 85, 255, 255),
        PURPLE("Purple", 255, 85, 255),
        WHITE("White", 255, 255, 255),
        ORANGE("Orange", 255, 170, 0);

        private final String displayName;
        private final int red;
        private final int green;
        private final int blue;

        HitboxColor(String displayName, int red, int green, int blue) {
            this.displayName = displayName;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public String getDisplayName() { return displayName; }
        public int getRed() { return red; }
        public int getGreen() { return green; }
        public int getBlue() { return blue; }

        /**
         * Steps to the next colour in declaration order and wraps, so ORANGE (ordinal 7) gives (7
         * + 1) % 8 = 0, which is RED.
         */
        public HitboxColor next() {
            HitboxColor[] values = HitboxColor.values();
            return values[(this.ordinal() + 1) % values.length];
        }
    }

    private boolean showPlayers = true;
    private boolean showMobs = true;
    private boolean showEyeVector = true;
    /**
     * Both colour fields start non-null, and the setters keep them non-null by replacing null with
     * the field's default.
     */
    private HitboxColor playerColor = HitboxColor.RED;
    private HitboxColor mobColor = HitboxColor.GREEN;

    public HitboxesModule() {
        super("Hitboxes", "Renders entity collision bounding boxes around nearby entities.", Category.VISUALS);
        setEnabled(false);
    }

    public boolean isShowPlayers() {
        return showPlayers;
    }

    public void setShowPlayers(boolean showPlayers) {
        this.showPlayers = showPlayers;
    }

    public boolean isShowMobs() {
        return showMobs;
    }

    public void setShowMobs(boolean showMobs) {
        this.showMobs = showMobs;
    }

    public boolean isShowEyeVector() {
        return showEyeVector;
    }

    public void setShowEyeVector(boolean showEyeVector) {
        this.showEyeVector = showEyeVector;
    }

    public HitboxColor getPlayerColor() {
        return playerColor;
    }

    public void setPlayerColor(HitboxColor playerColor) {
        // null resets to RED, the same as the initial player colour.
        this.playerColor = playerColor != null ? playerColor : HitboxColor.RED;
    }

    public HitboxColor getMobColor() {
        return mobColor;
    }

    public void setMobColor(HitboxColor mobColor) {
        // null resets to GREEN, matching the initial mob colour.
        this.mobColor = mobColor != null ? mobColor : HitboxColor.GREEN;
    }
}
