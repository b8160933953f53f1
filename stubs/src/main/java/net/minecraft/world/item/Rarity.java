// Stand-in for Minecraft's Rarity (the mod's host).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
