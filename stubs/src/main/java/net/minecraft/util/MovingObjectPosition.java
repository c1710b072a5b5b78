// Stand-in for Minecraft 1.8.9's MovingObjectPosition: what the crosshair points at.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    /** An entity hit at the given point. */
    public MovingObjectPosition(Entity entity, Vec3 hitVec) {
        this.field_72313_a = MovingObjectType.ENTITY;
        this.field_72308_g = entity;
        this.field_72307_f = hitVec;
    }
}
