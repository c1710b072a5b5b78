// Stand-in for Forge 1.8.9's LivingHurtEvent. Forge posts it on the logical server only, for the
// server's own entity objects, so the client game here never posts one.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingHurtEvent extends LivingEvent {
    public LivingHurtEvent(EntityLivingBase entity) {
        super(entity);
    }
}
