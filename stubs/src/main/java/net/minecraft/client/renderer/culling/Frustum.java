// Stand-in for Minecraft 1.8.9's Frustum: a box is in view when one of its corners lies in front
// of the camera, along the look of the player.
package net.minecraft.client.renderer.culling;

import net.minecraft.client.Minecraft;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

public class Frustum implements ICamera {
    private double x;
    private double y;
    private double z;

    @Override
    public void func_78547_a(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean func_78546_a(AxisAlignedBB box) {
        Vec3 look = Minecraft.func_71410_x().field_71439_g.func_70676_i(1.0f);
        for (double cx : new double[]{box.field_72340_a, box.field_72336_d}) {
            for (double cy : new double[]{box.field_72338_b, box.field_72337_e}) {
                for (double cz : new double[]{box.field_72339_c, box.field_72334_f}) {
                    if ((cx - x) * look.field_72450_a + (cy - y) * look.field_72448_b + (cz - z) * look.field_72449_c > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
