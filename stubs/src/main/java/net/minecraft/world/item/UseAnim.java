// Stand-in for Minecraft's UseAnim (the mod's host).
package net.minecraft.world.item;

public enum UseAnim {
    /**
     * Only two animations here; vanilla's UseAnim also has DRINK, BLOCK, BOW and more.
     */
    NONE, EAT
}
