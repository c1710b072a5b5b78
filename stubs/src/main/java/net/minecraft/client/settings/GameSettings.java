// Stand-in for Minecraft 1.8.9's GameSettings with the game's default keys and values.
package net.minecraft.client.settings;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.audio.SoundCategory;

public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29);
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100);
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99);
    public float field_74341_c = 0.5f;
    public float field_74334_X = 70.0f;
    public float field_74333_Y = 0.0f;
    public int field_74335_Z = 0;
    public int field_74320_O = 0;
    public boolean field_74330_P = false;
    public boolean field_74319_N = false;
    private final Map<SoundCategory, Float> soundLevels = new EnumMap<>(SoundCategory.class);

    /** getSoundLevel */
    public float func_151438_a(SoundCategory category) {
        Float level = soundLevels.get(category);
        return level != null ? level : 1.0f;
    }

    /** setSoundLevel */
    public void func_151439_a(SoundCategory category, float volume) {
        // The level is only stored here; the game's version also passes it to the sound handler.
        soundLevels.put(category, volume);
    }
}
