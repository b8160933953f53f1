// Stand-in for Minecraft's Shulker (the mod's host): a plain living entity.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Shulker extends LivingEntity {
    public Shulker(Level level) {
        super(level);
    }
}
