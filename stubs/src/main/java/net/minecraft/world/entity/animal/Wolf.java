// Stand-in for Minecraft's Wolf (the mod's host): a plain animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

public class Wolf extends Animal {
    public Wolf(Level level) {
        super(level);
    }
}
