// Stand-in for Minecraft's MobEffectCategory (the mod's host).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
