// Stand-in for Minecraft's Stray (the mod's host): a plain monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Stray extends Monster {
    public Stray(Level level) {
        super(null, level);
    }
}
