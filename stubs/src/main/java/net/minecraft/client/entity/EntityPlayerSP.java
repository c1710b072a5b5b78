// Stand-in for Minecraft 1.8.9's EntityPlayerSP: the local player, driven by the movement keys.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public MovementInput field_71158_b = new MovementInput();
    public final NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient netHandler) {
        super(world, mc.func_110432_I().func_148256_e());
        this.field_71174_a = netHandler;
    }

    /** isSneaking follows the sneak key. */
    @Override
    public boolean func_70093_af() {
        return field_71158_b.field_78899_d;
    }
}
