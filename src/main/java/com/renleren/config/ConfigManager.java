/*
 * Persists the client's module toggles, per-module settings, HUD element positions and click-GUI
 * panel layout in one pretty-printed JSON file, and applies them back. saveConfig rebuilds the
 * whole file with three top-level sections, "modules", "hud" and "categories", while
 * saveCategoryPanels rewrites only "categories" and keeps the rest. loadConfig applies "modules"
 * and "hud" to existing objects, and loadCategoryPanels applies "categories" to the panels it is
 * given. All four methods share only the file path and the Gson instance. Failures are printed or
 * swallowed and never reach the caller.
 */
package com.renleren.config;

import com.renleren.gui.ClickGuiScreen;
import com.renleren.gui.component.CategoryPanel;
import com.renleren.hud.HUDManager;
import com.renleren.module.Module;
import com.renleren.module.ModuleManager;
import com.renleren.module.impl.hud.CPSDisplayModule;
import com.renleren.module.impl.hud.KeystrokesModule;
import com.renleren.module.impl.hud.PingDisplayModule;
import com.renleren.module.impl.hud.PotionEffectsModule;
import com.renleren.module.impl.hud.SpeedDisplayModule;
import com.renleren.module.impl.visuals.CustomCrosshairModule;
import com.renleren.module.impl.visuals.HitboxesModule;
import com.renleren.module.impl.visuals.OldAnimationsModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public class ConfigManager {
    /**
     * Fixed at construction, so all four methods read and write this one file. saveConfig and
     * saveCategoryPanels therefore overwrite each other's output, except for the parts each of
     * them carries over.
     */
    private final File configFile;
    /**
     * Used only for writing, where pretty printing produces an indented file; reading goes through
     * separate JsonParser instances.
     */
    private final Gson gson;
    
    /**
     * The directory is a "renleren" child of the field_71412_D directory of the object returned by
     * Minecraft.func_71410_x(), and it is resolved once here.
     */
    public ConfigManager() {
        this.gson = new GsonBuilder().setPrettyPrinting().create();
        // The file lives in a "renleren" subdirectory. If mkdirs fails, nothing is reported
        // here; later writes then throw and are only printed.
        File configDir = new File(Minecraft.func_71410_x().field_71412_D, "renleren");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        this.configFile = new File(configDir, "config.json");
    }
    
    /**
     * Rebuilds the file from live state and overwrites it. If either manager is null it returns
     * without writing. Any exception during building or writing is printed and swallowed, so a
     * caller cannot tell whether the save happened.
     */
    public void saveConfig(ModuleManager moduleManager, HUDManager hudManager) {
        if (moduleManager == null || hudManager == null) return;
        try {
            JsonObject root = new JsonObject();
            
            // The old "categories" section is read before anything is written, so it can be put
            // back unchanged when no panels are available further down. Without this, a save made
            // while the panel list is null or empty would erase the stored layout. Other top-level
            // keys in the old file are not carried over.
            JsonObject existingCategories = null;
            if (configFile.exists()) {
                // A read or parse failure is swallowed here and leaves existingCategories null, so
                // the save goes on with no earlier layout to keep.
                try (FileReader reader = new FileReader(configFile)) {
                    JsonElement rootElement = new JsonParser().parse(reader);
                    if (rootElement.isJsonObject() && rootElement.getAsJsonObject().has("categories")) {
                        existingCategories = rootElement.getAsJsonObject().getAsJsonObject("categories");
                    }
                } catch (Exception e) {
                }
            }
            
            JsonObject modules = new JsonObject();
            // Each module writes its enabled flag under its own name. When
            // ClickGuiScreen.hasScaleOption allows it, the module also writes its scale under its
            // name plus "_Scale", so a module "Keystrokes" yields the keys "Keystrokes" and
            // "Keystrokes_Scale". loadConfig uses that exact suffix to tell the two kinds of key
            // apart.
            for (Module module : moduleManager.getModules()) {
                modules.addProperty(module.getName(), module.isEnabled());
                
                if (ClickGuiScreen.hasScaleOption(module)) {
                    modules.addProperty(module.getName() + "_Scale", module.getScale());
                }
            }
            
            // Save CustomCrosshair style
            CustomCrosshairModule crosshairModule = moduleManager.getModule(CustomCrosshairModule.class);
            // Each module-specific block is skipped when getModule returns null. Its keys are then
            // absent from the file, and loadConfig leaves that module's settings as they are.
            if (crosshairModule != null) {
                // Enums are stored by constant name and restored with valueOf, so renaming a
                // constant makes older saved values fail to load, and they are then skipped.
                modules.addProperty("CrosshairStyle", crosshairModule.getStyle().name());
            }
            
            // Save Keystrokes settings
            KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
            if (keystrokesModule != null) {
                modules.addProperty("Keystrokes_ShowMouseButtons", keystrokesModule.isShowMouseButtons());
                modules.addProperty("Keystrokes_ShowCPS", keystrokesModule.isShowCPS());
                modules.addProperty("Keystrokes_ShowSpacebar", keystrokesModule.isShowSpacebar());
            }
            
            // Save PingDisplay settings
            PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
            if (pingModule != null) {
                modules.addProperty("Ping_DynamicColor", pingModule.isDynamicColor());
                modules.addProperty("Ping_LowThreshold", pingModule.getLowThreshold());
                modules.addProperty("Ping_HighThreshold", pingModule.getHighThreshold());
                modules.addProperty("Ping_RefreshInterval", pingModule.getRefreshInterval());
            }
            
            // Save Hitboxes settings
            HitboxesModule hitboxesModule = moduleManager.getModule(HitboxesModule.class);
            if (hitboxesModule != null) {
                modules.addProperty("Hitboxes_ShowPlayers", hitboxesModule.isShowPlayers());
                modules.addProperty("Hitboxes_ShowMobs", hitboxesModule.isShowMobs());
                modules.addProperty("Hitboxes_ShowEyeVector", hitboxesModule.isShowEyeVector());
                modules.addProperty("Hitboxes_PlayerColor", hitboxesModule.getPlayerColor().name());
                modules.addProperty("Hitboxes_MobColor", hitboxesModule.getMobColor().name());
            }
            
            // Save Speed settings
            SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
            if (speedModule != null) {
                modules.addProperty("Speed_DecimalPlaces", speedModule.getDecimalPlaces());
                modules.addProperty("Speed_Unit", speedModule.getSpeedUnit().name());
            }
            
            // Save CPS settings
            CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
            if (cpsModule != null) {
                modules.addProperty("CPS_Type", cpsModule.getCpsType().name());
                modules.addProperty("CPS_RemoveText", cpsModule.isRemoveCpsText());
            }
            
            // Save Potion Effects settings
            PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
            if (potionModule != null) {
                modules.addProperty("Potion_ShowIcon", potionModule.isShowIcon());
                modules.addProperty("Potion_ShowName", potionModule.isShowName());
                modules.addProperty("Potion_ShowDuration", potionModule.isShowDuration());
            }
            
            // Save Old Animations settings
            OldAnimationsModule oldAnimModule = moduleManager.getModule(OldAnimationsModule.class);
            if (oldAnimModule != null) {
                modules.addProperty("OldAnim_RodBowPosition", oldAnimModule.isRodBowPosition());
                modules.addProperty("OldAnim_SmoothSneaking", oldAnimModule.isSmoothSneaking());
            }
            
            // Setting keys share this object with the enabled flags. A new setting key must not
            // equal any module name, or loadConfig would also read it as that module's enabled
            // flag.
            root.add("modules", modules);
            
            JsonObject hud = new JsonObject();
            // Every HUD getter used here must return non-null. A null throws on getX, the outer
            // catch prints it, and nothing is written. These keys must match the ones loadConfig
            // passes to loadPos.
            savePos(hud, "fps", hudManager.getFpsHud().getX(), hudManager.getFpsHud().getY());
            savePos(hud, "cps", hudManager.getCpsHud().getX(), hudManager.getCpsHud().getY());
            savePos(hud, "keystrokes", hudManager.getKeystrokesHud().getX(), hudManager.getKeystrokesHud().getY());
            savePos(hud, "ping", hudManager.getPingHud().getX(), hudManager.getPingHud().getY());
            savePos(hud, "armor_status", hudManager.getArmorStatusHud().getX(), hudManager.getArmorStatusHud().getY());
            savePos(hud, "toggle_sprint", hudManager.getToggleSprintHud().getX(), hudManager.getToggleSprintHud().getY());
            savePos(hud, "combo", hudManager.getComboHud().getX(), hudManager.getComboHud().getY());
            savePos(hud, "memory", hudManager.getMemoryHud().getX(), hudManager.getMemoryHud().getY());
            savePos(hud, "clock", hudManager.getClockHud().getX(), hudManager.getClockHud().getY());
            savePos(hud, "coordinates", hudManager.getCoordinatesHud().getX(), hudManager.getCoordinatesHud().getY());
            savePos(hud, "item_counter", hudManager.getItemCounterHud().getX(), hudManager.getItemCounterHud().getY());
            savePos(hud, "reach", hudManager.getReachHud().getX(), hudManager.getReachHud().getY());
            savePos(hud, "biome", hudManager.getBiomeHud().getX(), hudManager.getBiomeHud().getY());
            savePos(hud, "server_ip", hudManager.getServerIPHud().getX(), hudManager.getServerIPHud().getY());
            savePos(hud, "potion_effects", hudManager.getPotionEffectsHud().getX(), hudManager.getPotionEffectsHud().getY());
            savePos(hud, "speed", hudManager.getSpeedHud().getX(), hudManager.getSpeedHud().getY());
            root.add("hud", hud);
            
            // When the static panel list is null or empty, the stored layout read above is written
            // back instead. If there was none, the file gets no "categories" key at all.
            List<CategoryPanel> panels = ClickGuiScreen.getPanels();
            if (panels != null && !panels.isEmpty()) {
                JsonObject categories = new JsonObject();
                // This writes the same shape saveCategoryPanels writes: the category's enum name
                // mapped to {x, y, expanded}. loadCategoryPanels reads exactly these keys, so both
                // writers must stay in step.
                for (CategoryPanel panel : panels) {
                    JsonObject catData = new JsonObject();
                    catData.addProperty("x", panel.getX());
                    catData.addProperty("y", panel.getY());
                    catData.addProperty("expanded", panel.isExpanded());
                    categories.add(panel.getCategory().name(), catData);
                }
                root.add("categories", categories);
            } else if (existingCategories != null) {
                root.add("categories", existingCategories);
            }
            
            // FileWriter truncates the file when it opens, so the old content is gone before gson
            // writes the new tree. For that reason the old categories had to be read first.
            try (FileWriter writer = new FileWriter(configFile)) {
                gson.toJson(root, writer);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Applies the "modules" and "hud" sections to objects that already exist and does not touch
     * category panels. A missing file or a null manager returns with current values kept. Every
     * key is optional, and an absent key leaves the current value unchanged.
     */
    public void loadConfig(ModuleManager moduleManager, HUDManager hudManager) {
        if (!configFile.exists()) return;
        if (moduleManager == null || hudManager == null) return;
        
        // Any exception not caught by an inner try ends the whole load at the outer catch. Keys
        // handled before the failure stay applied, while later settings and all HUD positions are
        // skipped.
        try (FileReader reader = new FileReader(configFile)) {
            JsonParser parser = new JsonParser();
            JsonElement rootElement = parser.parse(reader);
            // A file whose top level is not a JSON object, for example an array, is ignored
            // entirely.
            if (!rootElement.isJsonObject()) return;
            JsonObject root = rootElement.getAsJsonObject();
            
            if (root.has("modules") && root.get("modules").isJsonObject()) {
                JsonObject modules = root.getAsJsonObject("modules");
                
                for (Map.Entry<String, JsonElement> entry : modules.entrySet()) {
                    String key = entry.getKey();
                    
                    // The suffix test must come before the module-name lookup. "_Scale" has 6
                    // characters, so the 16-character "Keystrokes_Scale" gives substring(0, 10) =
                    // "Keystrokes". A bad scale value is swallowed for that entry alone.
                    if (key.endsWith("_Scale")) {
                        String moduleName = key.substring(0, key.length() - 6);
                        Module module = moduleManager.getModuleByName(moduleName);
                        if (module != null && entry.getValue().isJsonPrimitive()) {
                            try {
                                module.setScale(entry.getValue().getAsFloat());
                            } catch (Exception e) {
                            }
                        }
                        continue;
                    }
                    
                    // Any other primitive key that names a known module is read as its enabled
                    // flag. Setting keys such as "CrosshairStyle" are passed over unless
                    // getModuleByName returns a module of that exact name. Unlike the scale read,
                    // this one has no inner try.
                    Module module = moduleManager.getModuleByName(key);
                    if (module != null && entry.getValue().isJsonPrimitive()) {
                        // Gson's getAsBoolean parses a string primitive, and anything other than
                        // "true", in any case, gives false, which disables the module.
                        boolean enabled = entry.getValue().getAsBoolean();
                        module.setEnabled(enabled);
                    }
                }
                
                // Load CustomCrosshair style
                if (modules.has("CrosshairStyle")) {
                    // valueOf throws on an unknown name and getAsString throws on a non-primitive
                    // value. The try stops either from ending the load and leaves the current
                    // style in place.
                    try {
                        CustomCrosshairModule crosshairModule = moduleManager.getModule(CustomCrosshairModule.class);
                        if (crosshairModule != null) {
                            CustomCrosshairModule.CrosshairStyle style = 
                                CustomCrosshairModule.CrosshairStyle.valueOf(
                                    modules.get("CrosshairStyle").getAsString()
                                );
                            crosshairModule.setStyle(style);
                        }
                    } catch (Exception e) {
                    }
                }
                
                // Load Keystrokes settings
                KeystrokesModule keystrokesModule = moduleManager.getModule(KeystrokesModule.class);
                // Unlike the enum reads, the boolean and integer reads from here on are not
                // guarded one by one. A malformed value, such as a non-numeric string passed to
                // getAsInt, throws out to the outer catch.
                if (keystrokesModule != null) {
                    if (modules.has("Keystrokes_ShowMouseButtons")) {
                        keystrokesModule.setShowMouseButtons(modules.get("Keystrokes_ShowMouseButtons").getAsBoolean());
                    }
                    if (modules.has("Keystrokes_ShowCPS")) {
                        keystrokesModule.setShowCPS(modules.get("Keystrokes_ShowCPS").getAsBoolean());
                    }
                    if (modules.has("Keystrokes_ShowSpacebar")) {
                        keystrokesModule.setShowSpacebar(modules.get("Keystrokes_ShowSpacebar").getAsBoolean());
                    }
                }
                
                // Load PingDisplay settings
                PingDisplayModule pingModule = moduleManager.getModule(PingDisplayModule.class);
                if (pingModule != null) {
                    if (modules.has("Ping_DynamicColor")) {
                        pingModule.setDynamicColor(modules.get("Ping_DynamicColor").getAsBoolean());
                    }
                    if (modules.has("Ping_LowThreshold")) {
                        // Thresholds and the interval reach the setters as read, so any range
                        // checking is left to the setters.
                        pingModule.setLowThreshold(modules.get("Ping_LowThreshold").getAsInt());
                    }
                    if (modules.has("Ping_HighThreshold")) {
                        pingModule.setHighThreshold(modules.get("Ping_HighThreshold").getAsInt());
                    }
                    if (modules.has("Ping_RefreshInterval")) {
                        pingModule.setRefreshInterval(modules.get("Ping_RefreshInterval").getAsInt());
                    }
                }
                
                // Load Hitboxes settings
                HitboxesModule hitboxesModule = moduleManager.getModule(HitboxesModule.class);
                if (hitboxesModule != null) {
                    if (modules.has("Hitboxes_ShowPlayers")) {
                        hitboxesModule.setShowPlayers(modules.get("Hitboxes_ShowPlayers").getAsBoolean());
                    }
                    if (modules.has("Hitboxes_ShowMobs")) {
                        hitboxesModule.setShowMobs(modules.get("Hitboxes_ShowMobs").getAsBoolean());
                    }
                    if (modules.has("Hitboxes_ShowEyeVector")) {
                        hitboxesModule.setShowEyeVector(modules.get("Hitboxes_ShowEyeVector").getAsBoolean());
                    }
                    if (modules.has("Hitboxes_PlayerColor")) {
                        // This follows the guarded pattern of the crosshair style: an unknown
                        // color name keeps the current color without stopping the load. Player and
                        // mob colors are read independently.
                        try {
                            HitboxesModule.HitboxColor color = 
                                HitboxesModule.HitboxColor.valueOf(
                                    modules.get("Hitboxes_PlayerColor").getAsString()
                                );
                            hitboxesModule.setPlayerColor(color);
                        } catch (Exception e) {
                        }
                    }
                    if (modules.has("Hitboxes_MobColor")) {
                        try {
                            HitboxesModule.HitboxColor color = 
                                HitboxesModule.HitboxColor.valueOf(
                                    modules.get("Hitboxes_MobColor").getAsString()
                                );
                            hitboxesModule.setMobColor(color);
                        } catch (Exception e) {
                        }
                    }
                }
                
                // Load Speed settings
                SpeedDisplayModule speedModule = moduleManager.getModule(SpeedDisplayModule.class);
                if (speedModule != null) {
                    if (modules.has("Speed_DecimalPlaces")) {
                        // This is read in the unguarded way, so a non-integer value here ends the
                        // load before the speed unit and every later setting.
                        speedModule.setDecimalPlaces(modules.get("Speed_DecimalPlaces").getAsInt());
                    }
                    if (modules.has("Speed_Unit")) {
                        try {
                            SpeedDisplayModule.SpeedUnit unit = 
                                SpeedDisplayModule.SpeedUnit.valueOf(
                                    modules.get("Speed_Unit").getAsString()
                                );
                            speedModule.setSpeedUnit(unit);
                        } catch (Exception e) {
                        }
                    }
                }
                
                // Load CPS settings
                CPSDisplayModule cpsModule = moduleManager.getModule(CPSDisplayModule.class);
                if (cpsModule != null) {
                    if (modules.has("CPS_Type")) {
                        try {
                            CPSDisplayModule.CpsType type = 
                                CPSDisplayModule.CpsType.valueOf(
                                    modules.get("CPS_Type").getAsString()
                                );
                            cpsModule.setCpsType(type);
                        } catch (Exception e) {
                        }
                    }
                    if (modules.has("CPS_RemoveText")) {
                        cpsModule.setRemoveCpsText(modules.get("CPS_RemoveText").getAsBoolean());
                    }
                }
                
                // Load Potion Effects settings
                PotionEffectsModule potionModule = moduleManager.getModule(PotionEffectsModule.class);
                if (potionModule != null) {
                    if (modules.has("Potion_ShowIcon")) {
                        potionModule.setShowIcon(modules.get("Potion_ShowIcon").getAsBoolean());
                    }
                    if (modules.has("Potion_ShowName")) {
                        potionModule.setShowName(modules.get("Potion_ShowName").getAsBoolean());
                    }
                    if (modules.has("Potion_ShowDuration")) {
                        potionModule.setShowDuration(modules.get("Potion_ShowDuration").getAsBoolean());
                    }
                }
                
                // Load Old Animations settings
                OldAnimationsModule oldAnimModule = moduleManager.getModule(OldAnimationsModule.class);
                if (oldAnimModule != null) {
                    if (modules.has("OldAnim_RodBowPosition")) {
                        oldAnimModule.setRodBowPosition(modules.get("OldAnim_RodBowPosition").getAsBoolean());
                    }
                    if (modules.has("OldAnim_SmoothSneaking")) {
                        oldAnimModule.setSmoothSneaking(modules.get("OldAnim_SmoothSneaking").getAsBoolean());
                    }
                }
            }
            
            // Each getter is called once to bind its method reference. A null HUD object throws
            // NullPointerException at that point, which ends the load so the later positions are
            // not applied.
            if (root.has("hud") && root.get("hud").isJsonObject()) {
                JsonObject hud = root.getAsJsonObject("hud");
                loadPos(hud, "fps", hudManager.getFpsHud()::setX, hudManager.getFpsHud()::setY);
                loadPos(hud, "cps", hudManager.getCpsHud()::setX, hudManager.getCpsHud()::setY);
                loadPos(hud, "keystrokes", hudManager.getKeystrokesHud()::setX, hudManager.getKeystrokesHud()::setY);
                loadPos(hud, "ping", hudManager.getPingHud()::setX, hudManager.getPingHud()::setY);
                loadPos(hud, "armor_status", hudManager.getArmorStatusHud()::setX, hudManager.getArmorStatusHud()::setY);
                loadPos(hud, "toggle_sprint", hudManager.getToggleSprintHud()::setX, hudManager.getToggleSprintHud()::setY);
                loadPos(hud, "combo", hudManager.getComboHud()::setX, hudManager.getComboHud()::setY);
                loadPos(hud, "memory", hudManager.getMemoryHud()::setX, hudManager.getMemoryHud()::setY);
                loadPos(hud, "clock", hudManager.getClockHud()::setX, hudManager.getClockHud()::setY);
                loadPos(hud, "coordinates", hudManager.getCoordinatesHud()::setX, hudManager.getCoordinatesHud()::setY);
                loadPos(hud, "item_counter", hudManager.getItemCounterHud()::setX, hudManager.getItemCounterHud()::setY);
                loadPos(hud, "reach", hudManager.getReachHud()::setX, hudManager.getReachHud()::setY);
                loadPos(hud, "biome", hudManager.getBiomeHud()::setX, hudManager.getBiomeHud()::setY);
                loadPos(hud, "server_ip", hudManager.getServerIPHud()::setX, hudManager.getServerIPHud()::setY);
                loadPos(hud, "potion_effects", hudManager.getPotionEffectsHud()::setX, hudManager.getPotionEffectsHud()::setY);
                loadPos(hud, "speed", hudManager.getSpeedHud()::setX, hudManager.getSpeedHud()::setY);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stores one position as a nested {"x": x, "y": y} object under the given name, replacing any
     * entry already there.
     */
    private void savePos(JsonObject obj, String name, int x, int y) {
        JsonObject pos = new JsonObject();
        pos.addProperty("x", x);
        pos.addProperty("y", y);
        obj.add(name, pos);
    }
    
    /**
     * The setters are taken as Consumer<Integer> so one helper can serve every HUD type through
     * method references. x and y are applied independently, so an entry with only "x" moves the
     * element only horizontally. A missing or non-object entry leaves the element where it is.
     */
    private void loadPos(JsonObject obj, String name, Consumer<Integer> setX, Consumer<Integer> setY) {
        if (obj.has(name) && obj.get(name).isJsonObject()) {
            JsonObject pos = obj.getAsJsonObject(name);
            if (pos.has("x")) {
                setX.accept(pos.get("x").getAsInt());
            }
            if (pos.has("y")) {
                setY.accept(pos.get("y").getAsInt());
            }
        }
    }
    
    /**
     * Rewrites only "categories" and carries over everything else in the current file, unlike
     * saveConfig, which rebuilds the whole file. A null or empty list returns without touching the
     * file, so the stored layout survives.
     */
    public void saveCategoryPanels(List<CategoryPanel> panels) {
        if (panels == null || panels.isEmpty()) return;
        
        try {
            JsonObject root = new JsonObject();
            
            // If the file cannot be read or parsed, or its top level is not an object, root stays
            // empty. The write below then replaces the file with only the categories section, and
            // the modules and HUD data are lost.
            if (configFile.exists()) {
                try (FileReader reader = new FileReader(configFile)) {
                    JsonElement rootElement = new JsonParser().parse(reader);
                    if (rootElement.isJsonObject()) {
                        root = rootElement.getAsJsonObject();
                    }
                } catch (Exception e) {
                }
            }
            
            // This is built fresh rather than merged, so a category stored earlier but absent from
            // panels is dropped from the file.
            JsonObject categories = new JsonObject();
            for (CategoryPanel panel : panels) {
                JsonObject catData = new JsonObject();
                catData.addProperty("x", panel.getX());
                catData.addProperty("y", panel.getY());
                catData.addProperty("expanded", panel.isExpanded());
                categories.add(panel.getCategory().name(), catData);
            }
            root.add("categories", categories);
            
            // This truncates and rewrites the file the same way saveConfig does, and any exception
            // is printed and swallowed.
            try (FileWriter writer = new FileWriter(configFile)) {
                gson.toJson(root, writer);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Restores position and expanded state onto the given panels, matched by their category's enum
     * name. Panels with no stored entry keep their current values, and stored categories without a
     * panel are ignored. Each of x, y and expanded is optional.
     */
    public void loadCategoryPanels(List<CategoryPanel> panels) {
        if (!configFile.exists()) return;
        if (panels == null || panels.isEmpty()) return;
        
        try (FileReader reader = new FileReader(configFile)) {
            JsonElement rootElement = new JsonParser().parse(reader);
            if (!rootElement.isJsonObject()) return;
            JsonObject root = rootElement.getAsJsonObject();
            
            // loadConfig never reads this section, so the panel layout is restored only when this
            // method is called.
            if (root.has("categories") && root.get("categories").isJsonObject()) {
                JsonObject categories = root.getAsJsonObject("categories");
                
                for (CategoryPanel panel : panels) {
                    String catName = panel.getCategory().name();
                    if (categories.has(catName) && categories.get(catName).isJsonObject()) {
                        JsonObject catData = categories.getAsJsonObject(catName);
                        if (catData.has("x")) {
                            // A malformed value throws out to the outer catch. Panels earlier in
                            // the list are then updated, while this one and later ones keep their
                            // current state.
                            panel.setX(catData.get("x").getAsInt());
                        }
                        if (catData.has("y")) {
                            panel.setY(catData.get("y").getAsInt());
                        }
                        if (catData.has("expanded")) {
                            panel.setExpanded(catData.get("expanded").getAsBoolean());
                        }
                    }
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
