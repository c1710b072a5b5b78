/*
 * Builds a registry of 26 module instances in the constructor and answers lookups by exact class,
 * by display name and by category. Each lookup is a linear scan in registration order. onTick
 * forwards one tick to each module and leaves each one to act on its own state.
 */
package com.renleren.module;

import com.renleren.module.impl.hud.ArmorStatusModule;
import com.renleren.module.impl.hud.BiomeDisplayModule;
import com.renleren.module.impl.hud.CPSDisplayModule;
import com.renleren.module.impl.hud.ClockModule;
import com.renleren.module.impl.hud.ComboCounterModule;
import com.renleren.module.impl.hud.CoordinatesModule;
import com.renleren.module.impl.hud.FPSDisplayModule;
import com.renleren.module.impl.hud.ItemCounterModule;
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.module.impl.hud.MemoryUsageModule;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.module.impl.hud.PotionEffectsModule;
import com.renleren.module.impl.hud.ReachDisplayModule;
import com.renleren.module.impl.hud.ServerIPDisplayModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.utility.CompactChatModule;
import com.renleren.module.impl.utility.FreelookModule;
import com.renleren.module.impl.utility.MenuBlurModule;
import com.renleren.module.impl.utility.NoWeatherModule;
import com.renleren.module.impl.utility.ToggleSprintModule;
import com.renleren.module.impl.utility.ZoomModule;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.module.impl.visuals.FullbrightModule;
import com.renleren.module.impl.visuals.HitboxesModule;
import com.renleren.module.impl.visuals.NoHurtCamModule;
import com.renleren.module.impl.visuals.OldAnimationsModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one instance of every module. Registration order is the order of the rows in each
 * category panel and of the keys in the config file.
 */
public class ModuleManager {
    /**
     * getModules hands out this list itself, so a caller that adds or removes entries changes what
     * every lookup and tick sees.
     */
    private final List<Module> modules = new ArrayList<>();

    /**
     * Module reads Minecraft.func_71410_x() into its mc field during construction, so every module
     * keeps whatever that call returns at the moment this constructor runs.
     */
    public ModuleManager() {
        modules.add(new ArmorStatusModule());
        modules.add(new BiomeDisplayModule());
        modules.add(new CPSDisplayModule());
        modules.add(new ClockModule());
        modules.add(new ComboCounterModule());
        modules.add(new CoordinatesModule());
        modules.add(new FPSDisplayModule());
        modules.add(new ItemCounterModule());
        modules.add(new KeystrokesModule());
        modules.add(new MemoryUsageModule());
        modules.add(new PingDisplayModule());
        modules.add(new PotionEffectsModule());
        modules.add(new ReachDisplayModule());
        modules.add(new ServerIPDisplayModule());
        modules.add(new SpeedDisplayModule());

        // The first group holds 15 modules, the count the click GUI tests expect as rows of the
        // HUD panel.
        modules.add(new CompactChatModule());
        modules.add(new FreelookModule());
        modules.add(new MenuBlurModule());
        modules.add(new NoWeatherModule());
        modules.add(new ToggleSprintModule());
        modules.add(new ZoomModule());

        modules.add(new CustomCrosshairModule());
        modules.add(new FullbrightModule());
        modules.add(new HitboxesModule());
        modules.add(new NoHurtCamModule());
        modules.add(new OldAnimationsModule());
    }

    /**
     * Returns null when no module of that class is registered.
     */
    public <T extends Module> T getModule(Class<T> clazz) {
        for (Module module : modules) {
            // Classes are compared by identity, so an instance of a subclass does not match its
            // superclass, and the cast below cannot fail.
            if (module.getClass() == clazz) {
                return clazz.cast(module);
            }
        }
        return null;
    }

    /**
     * Exact match on getName(), so config keys that are not module names give null.
     */
    public Module getModuleByName(String name) {
        for (Module module : modules) {
            // If two modules ever shared a name, the one registered first would be returned.
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Module> getModulesByCategory(Category category) {
        // A fresh list on each call, in registration order. A category with no modules gives an
        // empty list, not null, and edits to the result leave the registry untouched.
        List<Module> result = new ArrayList<>();
        for (Module module : modules) {
            if (module.getCategory() == category) {
                result.add(module);
            }
        }
        return result;
    }

    /**
     * Reaches disabled modules too: Freelook restores the view from its disabled branch.
     */
    public void onTick() {
        for (Module module : modules) {
            // There is no isEnabled check here, so a module's onTick runs every tick and must test
            // its own state.
            module.onTick();
        }
    }
}
