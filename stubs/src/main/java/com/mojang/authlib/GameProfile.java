// Stand-in for authlib's GameProfile: an account's UUID and name.
package com.mojang.authlib;

import java.util.UUID;

/**
 * Unlike authlib's class, this keeps Object's identity equals and hashCode.
 */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.trim().isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
