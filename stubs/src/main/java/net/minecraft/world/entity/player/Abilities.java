// Stand-in for Minecraft's Abilities (the mod's host): a player's flight flags.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
}
