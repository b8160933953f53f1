// Stand-in for Minecraft's Registry (the mod's host): entries by key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    /**
     * Entries all come from this factory; Minecraft's Registry is an interface filled by
     * registration.
     */
    @SafeVarargs
    public Registry(Function<ResourceKey<T>, T> factory, ResourceKey<T>... keys) {
        for (ResourceKey<T> key : keys) {
            holders.put(key, new Holder<>(key, factory.apply(key)));
        }
    }

    public Holder<T> m_246971_(ResourceKey<T> key) {
        Holder<T> holder = holders.get(key);
        if (holder == null) {
            throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
        }
        return holder;
    }
}
