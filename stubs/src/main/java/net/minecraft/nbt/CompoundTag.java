// Stand-in for Minecraft's CompoundTag (the mod's host): named values; booleans kept as bytes, a
// missing key reads false or 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Numbers only, where Minecraft's CompoundTag also keeps strings, lists and nested tags.
     */
    private final Map<String, Number> tags = new HashMap<>();

    public void m_128344_(String key, byte value) {
        tags.put(key, value);
    }

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public byte m_128445_(String key) {
        return tags.getOrDefault(key, 0).byteValue();
    }

    public long m_128454_(String key) {
        return tags.getOrDefault(key, 0).longValue();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }
}
