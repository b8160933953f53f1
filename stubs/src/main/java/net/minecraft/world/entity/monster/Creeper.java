// Stand-in for Minecraft's Creeper (the mod's host): a plain monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(Level level) {
        super(null, level);
    }
}
