// Stand-in for Minecraft's DamageSources (the mod's host): a level's factory of damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
    }

    private DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(damageTypes.m_246971_(key), entity);
    }

    public DamageSource m_287172_() {
        return source(DamageTypes.f_286979_, null);
    }

    /**
     * Accepts any entity, where Minecraft's playerAttack needs a Player and mobAttack a
     * LivingEntity.
     */
    public DamageSource playerAttack(Entity player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource mobAttack(Entity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }
}
