// Stand-in for Minecraft's Block (the mod's host): destroy time and tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public final float destroyTime;
    public final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    /**
     * Tags are fixed here at construction, while the game loads block tags from data packs.
     */
    @SafeVarargs
    public Block(float destroyTime, TagKey<Block>... tags) {
        this.destroyTime = destroyTime;
        this.tags = Set.of(tags);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        return Items.byBlock(this);
    }
}
