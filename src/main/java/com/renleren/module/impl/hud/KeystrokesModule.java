/*
 * Stores the Keystrokes HUD module's three display toggles. The setters keep one rule between
 * them: CPS can be shown only while mouse buttons are shown.
 */
package com.renleren.module.impl.hud;

import com.renleren.module.Category;
import com.renleren.module.Module;

public class KeystrokesModule extends Module {

    private boolean showMouseButtons = true;
    private boolean showCPS = false;
    private boolean showSpacebar = true;

    public KeystrokesModule() {
        super(
                "Keystrokes",
                "Displays WASD, Space, and Mouse clicks overlay.",
                Category.HUD
        );
        setEnabled(true);
    }

    public boolean isShowMouseButtons() {
        return showMouseButtons;
    }

    public void setShowMouseButtons(boolean showMouseButtons) {
        this.showMouseButtons = showMouseButtons;
        // Turning mouse buttons off also clears showCPS. Turning them back on leaves showCPS false
        // until setShowCPS is called again.
        if (!showMouseButtons) {
            this.showCPS = false;
        }
    }

    public boolean isShowCPS() {
        return showCPS;
    }

    public void setShowCPS(boolean showCPS) {
        // A request to show CPS is ignored while mouse buttons are hidden, so showCPS stays false
        // in that state.
        if (showMouseButtons) {
            this.showCPS = showCPS;
        } else {
            this.showCPS = false;
        }
    }

    public boolean isShowSpacebar() {
        return showSpacebar;
    }

    public void setShowSpacebar(boolean showSpacebar) {
        this.showSpacebar = showSpacebar;
    }
}
