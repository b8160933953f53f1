// Stand-in for Minecraft's DamageSource (the mod's host): a damage type and the entity behind it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this.type = type;
        this.causingEntity = entity;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.key().equals(key);
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    /**
     * Always the causing entity here, unlike Minecraft for projectiles.
     */
    public Entity m_7640_() {
        return causingEntity;
    }
}
