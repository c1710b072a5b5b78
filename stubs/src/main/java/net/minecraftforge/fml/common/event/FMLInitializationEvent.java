// Stand-in for FML 1.8.9's FMLInitializationEvent, handed to @Mod.EventHandler init methods.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
