// Stand-in for Minecraft's TagKey (the mod's host): a tag's name; equal by name.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
