/*
 * At the start of every frame, zeroes two fields on the local player while NoHurtCamModule is
 * enabled and four values on the world while NoWeatherModule is enabled, reaching both modules
 * through the static RenleRen.instance. onLivingHurt zeroes the same two player fields as soon as
 * the local player is hurt, without waiting for the next frame. Every step first checks that the
 * instance, module and player or world it needs are non-null.
 */
package com.renleren.event;

import com.renleren.RenleRen;
import com.renleren.module.impl.utility.NoWeatherModule;
import com.renleren.module.impl.visuals.NoHurtCamModule;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class WeatherHurtCamHandler {
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Runs at the start of every frame and does nothing until RenleRen.instance is set.
        if (event.phase != TickEvent.Phase.START || RenleRen.instance == null) return;

        // Modules are looked up again every frame, so enabling or disabling one applies on the
        // next frame.
        NoHurtCamModule hurtCamModule = RenleRen.instance.getModuleManager().getModule(NoHurtCamModule.class);
        if (hurtCamModule != null && hurtCamModule.isEnabled() && mc.field_71439_g != null) {
            // Keep hurt time reset to eliminate red hit flashes and shaking
            mc.field_71439_g.field_70737_aN = 0;
            mc.field_71439_g.field_70738_aO = 0;
        }

        NoWeatherModule weatherModule = RenleRen.instance.getModuleManager().getModule(NoWeatherModule.class);
        if (weatherModule != null && weatherModule.isEnabled() && mc.field_71441_e != null) {
            // Eliminate rain/thunder and reset precipitation counters
            mc.field_71441_e.func_72894_k(0.0f);
            mc.field_71441_e.field_73003_n = 0.0f;
            mc.field_71441_e.func_147442_i(0.0f);
            mc.field_71441_e.field_73018_p = 0.0f;
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (RenleRen.instance == null) return;
        NoHurtCamModule module = RenleRen.instance.getModuleManager().getModule(NoHurtCamModule.class);
        // Comparing event.entity with the local player leaves hurt events for other entities
        // untouched.
        if (module != null && module.isEnabled() && mc.field_71439_g != null && event.entity == mc.field_71439_g) {
            mc.field_71439_g.field_70737_aN = 0;
            mc.field_71439_g.field_70738_aO = 0;
        }
    }
}
