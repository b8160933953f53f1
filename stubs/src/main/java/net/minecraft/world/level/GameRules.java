// Stand-in for Minecraft's GameRules (the mod's host): boolean rules, doMobLoot on unless set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final class BooleanValue {
    }

    public static final class Key<T> {
        private final boolean defaultValue;

        private Key(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final Key<BooleanValue> f_46135_ = new Key<>(true);
    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    /**
     * Not in the game, which sets a rule through its value object and the server.
     */
    public void set(Key<BooleanValue> key, boolean value) {
        values.put(key, value);
    }
}
