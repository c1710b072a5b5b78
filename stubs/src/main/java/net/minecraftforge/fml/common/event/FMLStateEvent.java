// Stand-in for FML 1.8.9's FMLStateEvent.
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent extends FMLEvent {
}
