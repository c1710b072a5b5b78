// Stand-in for Minecraft 1.8.9's KeyBinding: a key code, or a mouse button as code - 100.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class KeyBinding implements Comparable<KeyBinding> {
    private final String keyDescription;
    private final int keyCode;

    public KeyBinding(String description, int keyCode) {
        this.keyDescription = description;
        this.keyCode = keyCode;
    }

    /** isKeyDown: the bound key or mouse button is held. */
    public boolean func_151470_d() {
        return keyCode < 0 ? Mouse.isButtonDown(keyCode + 100) : Keyboard.isKeyDown(keyCode);
    }

    @Override
    public int compareTo(KeyBinding other) {
        return keyDescription.compareTo(other.keyDescription);
    }
}
