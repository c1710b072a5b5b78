// Stand-in for Forge 1.8.9's MinecraftForge: the one bus for FML and Forge events.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
