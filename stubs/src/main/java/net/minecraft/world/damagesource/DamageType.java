// Stand-in for Minecraft's DamageType (the mod's host): a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
