// Stand-in for Minecraft's SoundEvents (the mod's host): the attack sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12313_ = sound("entity.player.attack.crit");
    public static final SoundEvent f_12314_ = sound("entity.player.attack.knockback");
    public static final SoundEvent f_12317_ = sound("entity.player.attack.sweep");
    public static final SoundEvent f_12318_ = sound("entity.player.attack.weak");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
