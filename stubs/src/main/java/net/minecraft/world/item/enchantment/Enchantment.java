// Stand-in for Minecraft's Enchantment (the mod's host): one enchantment, known by identity.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
