// Stand-in for Minecraft's Skeleton (the mod's host): a plain monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(Level level) {
        super(null, level);
    }
}
