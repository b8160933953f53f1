/*
 * Checks what the mod's start leaves behind. Building a level runs it, after which the item
 * registry holds 34 entries, some of them of the mod's own item classes. The attribute ranges are
 * also widened: max health to 0 through 65536, and every other attribute in the mod's list, plus
 * one outside it, to ±9.223372036854776E18.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.item.HebiumItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalPaxelItem;
import com.teltavel.woh.heaven_block.item.SpinningHebiumItem;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startCreatesEveryItemAndWidensTheAttributeRanges() {
        // Called only for its effect, and before any registry object is read.
        Game.level(Difficulty.NORMAL);
        assertEquals(34, HeavenBlockModItems.REGISTRY.getEntries().size());
        for (RegistryObject<Item> item : HeavenBlockModItems.REGISTRY.getEntries()) {
            // Every registry entry must resolve to an item.
            assertInstanceOf(Item.class, item.get());
        }
        assertInstanceOf(HebiumSwordItem.class, HeavenBlockModItems.HEBIUM_SWORD.get());
        assertInstanceOf(SpinningHebiumItem.class, HeavenBlockModItems.HEBIUM_BALL.get());
        assertInstanceOf(HebiumItem.Helmet.class, HeavenBlockModItems.HEBIUM_HELMET.get());
        assertInstanceOf(MetalizedSkeletalPaxelItem.class, HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get());

        RangedAttribute maxHealth = (RangedAttribute) Attributes.f_22276_;
        assertEquals(0, maxHealth.f_22307_);
        assertEquals(65536, maxHealth.f_22308_);
        for (Attribute attribute : CustomEventAndUtils.ATTRIBUTES) {
            // Max health is skipped here because it gets the narrower range checked above.
            if (attribute != Attributes.f_22276_) {
                assertEquals(-9.223372036854776E18, ((RangedAttribute) attribute).f_22307_);
                assertEquals(9.223372036854776E18, ((RangedAttribute) attribute).f_22308_);
            }
        }
        // This attribute is checked separately, and for its upper bound only.
        assertEquals(9.223372036854776E18, ((RangedAttribute) Attributes.f_22282_).f_22308_);
    }
}
