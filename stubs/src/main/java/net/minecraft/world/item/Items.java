// Stand-in for Minecraft's Items (the mod's host): the vanilla items the mod names, and the items of
// the blocks it names.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Item AIR = item();
    public static final Item f_42104_ = item();
    public static final Item f_42262_ = blockItem(Blocks.f_50453_);
    public static final Item f_42393_ = item();
    public static final Item f_42416_ = item();
    public static final Item f_42452_ = item();
    public static final Item f_42476_ = item();
    public static final Item f_42477_ = item();
    public static final Item f_42478_ = item();
    public static final Item f_42479_ = item();
    public static final Item f_42521_ = item();
    public static final Item f_42586_ = item();
    public static final Item f_42679_ = item();
    public static final Item f_42683_ = item();
    public static final Item f_42748_ = item();

    static {
        blockItem(Blocks.f_50050_);
        blockItem(Blocks.f_50752_);
    }

    /**
     * Every item here is a plain Item with default properties, while most of the game's items
     * carry their own class, stack size or durability.
     */
    private static Item item() {
        return new Item(new Item.Properties());
    }

    private static Item blockItem(Block block) {
        Item item = item();
        BY_BLOCK.put(block, item);
        return item;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, AIR);
    }
}
