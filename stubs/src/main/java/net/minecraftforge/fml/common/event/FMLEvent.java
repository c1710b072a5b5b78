// Stand-in for FML 1.8.9's FMLEvent, the base of the lifecycle events.
package net.minecraftforge.fml.common.event;

public class FMLEvent {
}
