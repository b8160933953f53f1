// Stand-in for Minecraft's Mth (the mod's host): sine and cosine.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine here; Minecraft reads a lookup table.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }
}
