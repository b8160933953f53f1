// Stand-in for Minecraft's Difficulty (the mod's host).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
