// Stand-in for Minecraft's Zombie (the mod's host): a plain monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) {
        super(null, level);
    }
}
