// Stand-in for Minecraft's WitherSkeleton (the mod's host): a plain monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(Level level) {
        super(null, level);
    }
}
