// Stand-in for Minecraft's Ghast (the mod's host): a plain living entity.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Ghast extends LivingEntity {
    public Ghast(Level level) {
        super(level);
    }
}
