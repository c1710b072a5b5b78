package com.renleren.module;

/**
 * Declaration order is the order of the click GUI's panels, left to right.
 */
public enum Category {
    HUD("HUD"),
    UTILITY("Utility"),
    VISUALS("Visuals");

    private final String name;

    Category(String name) {
        this.name = name;
    }

    /**
     * The panel title. name() stays the key the config file stores.
     */
    public String getName() {
        return name;
    }
}
