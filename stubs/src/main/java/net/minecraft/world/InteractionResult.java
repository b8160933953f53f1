// Stand-in for Minecraft's InteractionResult (the mod's host).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
