// Stand-in for Minecraft 1.8.9's EnumFacing.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
    DOWN("down"), UP("up"), NORTH("north"), SOUTH("south"), WEST("west"), EAST("east");

    /** The horizontal facings by index: yaw 0 faces south, 90 west, 180 north, 270 east. */
    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final String name;

    EnumFacing(String name) {
        this.name = name;
    }

    /** getName */
    @Override
    public String func_176610_l() {
        return name;
    }

    /** getHorizontal */
    public static EnumFacing func_176731_b(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }
}
