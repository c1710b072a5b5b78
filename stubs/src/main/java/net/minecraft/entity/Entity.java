// Stand-in for Minecraft 1.8.9's Entity: position, rotation and size of anything in a world.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID = 0;

    private final int entityId = nextEntityID++;
    private final UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70123_F;
    public boolean field_70128_L;
    public float field_70130_N = 0.6f;
    public float field_70131_O = 1.8f;
    private boolean sprinting;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** setPosition: the previous and last-tick positions take it too. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = field_70169_q = field_70142_S = x;
        field_70163_u = field_70167_r = field_70137_T = y;
        field_70161_v = field_70166_s = field_70136_U = z;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return entityUniqueID;
    }

    /** getEntityId */
    public int func_145782_y() {
        return entityId;
    }

    /** getHorizontalFacing */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0f / 360.0f + 0.5) & 3);
    }

    /** getEntityBoundingBox: width by height, centred on the feet. */
    public AxisAlignedBB func_174813_aQ() {
        double half = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half,
                field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    /** getPositionEyes */
    public Vec3 func_174824_e(float partialTicks) {
        double x = field_70169_q + (field_70165_t - field_70169_q) * partialTicks;
        double y = field_70167_r + (field_70163_u - field_70167_r) * partialTicks;
        double z = field_70166_s + (field_70161_v - field_70166_s) * partialTicks;
        return new Vec3(x, y + func_70047_e(), z);
    }

    /** getName */
    public String func_70005_c_() {
        return "entity." + getClass().getSimpleName().replace("Entity", "") + ".name";
    }

    /** setSprinting */
    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isSprinting */
    public boolean func_70051_ag() {
        return sprinting;
    }

    /** isSneaking: only the local player sneaks here, by its sneak key. */
    public boolean func_70093_af() {
        return false;
    }

    /** getDistanceToEntity: feet to feet. */
    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return field_70131_O * 0.85f;
    }

    /** getLook: the unit vector of the interpolated yaw and pitch. */
    public Vec3 func_70676_i(float partialTicks) {
        float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        double yawRad = Math.toRadians(-yaw) - Math.PI;
        double pitchRad = Math.toRadians(-pitch);
        double horizontal = -Math.cos(pitchRad);
        return new Vec3(Math.sin(yawRad) * horizontal, Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    /** setAngles: turns by mouse motion, 0.15 degrees a unit, pitch kept within 90; the previous angles follow. */
    public void func_70082_c(float yaw, float pitch) {
        float oldPitch = field_70125_A;
        float oldYaw = field_70177_z;
        field_70177_z = (float) (field_70177_z + yaw * 0.15);
        field_70125_A = Math.max(-90.0f, Math.min(90.0f, (float) (field_70125_A - pitch * 0.15)));
        field_70127_C += field_70125_A - oldPitch;
        field_70126_B += field_70177_z - oldYaw;
    }

    /** The start of a tick: the previous position and rotation take the current ones. */
    public void func_70071_h_() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }
}
