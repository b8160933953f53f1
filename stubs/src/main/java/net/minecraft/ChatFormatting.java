// Stand-in for Minecraft's ChatFormatting (the mod's host): the text formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, LIGHT_PURPLE
}
