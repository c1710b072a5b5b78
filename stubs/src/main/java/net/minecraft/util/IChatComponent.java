// Stand-in for Minecraft 1.8.9's IChatComponent.
package net.minecraft.util;

public interface IChatComponent extends Iterable<IChatComponent> {
    /** getFormattedText */
    String func_150254_d();

    /** getUnformattedText */
    String func_150260_c();
}
