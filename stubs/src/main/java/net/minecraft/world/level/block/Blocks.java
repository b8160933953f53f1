// Stand-in for Minecraft's Blocks (the mod's host): the blocks the mod names, with vanilla's destroy time
// and tags.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block(0.0f);
    public static final Block f_50050_ = new Block(0.2f, BlockTags.create(new ResourceLocation("leaves")), BlockTags.f_144281_);
    public static final Block f_50453_ = new Block(2.0f, BlockTags.f_144282_);
    public static final Block f_50752_ = new Block(-1.0f);
}
