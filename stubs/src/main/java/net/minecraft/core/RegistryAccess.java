// Stand-in for Minecraft's RegistryAccess (the mod's host): a level's registries (damage types).
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
    /**
     * Only damage types, and only these three; Minecraft's access holds every registry and all
     * their types.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(Registries.f_268580_,
            new Registry<>(key -> new DamageType(key.location().path()), DamageTypes.f_286979_, DamageTypes.PLAYER_ATTACK,
                    DamageTypes.MOB_ATTACK));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key.location());
        }
        return (Registry<T>) registry;
    }
}
