/*
 * Plain item with default properties; the nested utility class is empty.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.item.Item;

public class HebiumPaxelItem extends Item {
    public HebiumPaxelItem() {
        super(new Item.Properties());
    }

    public static class PaxelUtils {
    }
}
