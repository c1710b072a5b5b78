// Stand-in for Minecraft 1.8.9's FoodStats.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void func_75114_a(int level) {
        this.foodLevel = level;
    }
}
