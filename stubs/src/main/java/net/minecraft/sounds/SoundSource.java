// Stand-in for Minecraft's SoundSource (the mod's host): a sound's category.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL
}
