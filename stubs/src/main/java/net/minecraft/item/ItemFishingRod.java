// Stand-in for Minecraft 1.8.9's ItemFishingRod.
package net.minecraft.item;

public class ItemFishingRod extends Item {
    public ItemFishingRod() {
        super("Fishing Rod", 64);
    }
}
