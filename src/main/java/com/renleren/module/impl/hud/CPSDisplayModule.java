/*
 * Holds the CPS Display HUD module's settings: which button count to show, chosen from CpsType,
 * and a flag for dropping the CPS text. Here both are only stored and read back.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class CPSDisplayModule extends Module {

    public enum CpsType {
        LMB_RMB("LMB/RMB"),
        LMB("LMB"),
        RMB("RMB");

        private final String name;
        CpsType(String name) { this.name = name; }
        public String getName() { return name; }

        /**
         * Steps through the values in declaration order and wraps around: LMB_RMB goes to LMB, LMB
         * to RMB, and RMB back to LMB_RMB, because (2 + 1) % 3 is 0.
         */
        public CpsType next() {
            CpsType[] vals = values();
            return vals[(ordinal() + 1) % vals.length];
        }
    }

    private CpsType cpsType = CpsType.LMB_RMB;
    private boolean removeCpsText = false;

    public CPSDisplayModule() {
        super(
                "CPS Display",
                "Shows real-time Left and Right clicks per second.",
                Category.HUD
        );
        setEnabled(true);
    }

    public CpsType getCpsType() {
        return cpsType;
    }

    public void setCpsType(CpsType cpsType) {
        // A null argument resets the type to LMB_RMB, so getCpsType never returns null.
        this.cpsType = cpsType != null ? cpsType : CpsType.LMB_RMB;
    }

    public boolean isRemoveCpsText() {
        return removeCpsText;
    }

    public void setRemoveCpsText(boolean removeCpsText) {
        this.removeCpsText = removeCpsText;
    }
}
