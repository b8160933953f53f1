// Stand-in for Minecraft's SoundEvent (the mod's host): a named sound; nothing plays here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
