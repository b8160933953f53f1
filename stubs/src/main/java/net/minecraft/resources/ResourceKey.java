// Stand-in for Minecraft's ResourceKey (the mod's host): an entry's name within one registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
