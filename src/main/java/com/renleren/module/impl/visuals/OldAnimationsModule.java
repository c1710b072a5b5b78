/*
 * Holds two independent on/off flags, rodBowPosition and smoothSneaking, both true by default, in
 * a module that starts enabled; the class only stores them and exposes a getter and setter for
 * each.
 */
package com.renleren.module.impl.visuals;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class OldAnimationsModule extends Module {

    private boolean rodBowPosition = true;
    private boolean smoothSneaking = true;

    public OldAnimationsModule() {
        super("Old Animations", "Restores classic 1.7 animations including rod/bow positions and smooth sneaking.", Category.VISUALS);
        setEnabled(true);
    }

    public boolean isRodBowPosition() {
        return rodBowPosition;
    }

    public void setRodBowPosition(boolean rodBowPosition) {
        this.rodBowPosition = rodBowPosition;
    }

    public boolean isSmoothSneaking() {
        return smoothSneaking;
    }

    public void setSmoothSneaking(boolean smoothSneaking) {
        this.smoothSneaking = smoothSneaking;
    }
}
