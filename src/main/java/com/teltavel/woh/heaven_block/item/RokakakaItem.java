/*
 * Edible item with a use duration of 1 whose finish handler undoes several mod states for a
 * Player. It clears three persistent flags, removes the player's key from three shared collections
 * in CustomEventAndUtils.JoJoReferencedEvents, and sets five attribute base values. It returns the
 * stack it received.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.CustomEventAndUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RokakakaItem extends Item {
    public RokakakaItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder()
                .m_38760_(1).m_38758_(1f).m_38765_().m_38767_()));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 1;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity entity) {
        // The superclass finish runs first, so its handling of the stack and entity happens before
        // the reset. For a non-Player entity nothing else changes.
        super.m_5922_(itemstack, level, entity);
        if (entity instanceof Player player) {
            // The key is computed once and used for all three removals, so they stay consistent
            // with each other.
            String key = CustomEventAndUtils.JoJoReferencedEvents.playerKey(player);
            if (!player.m_7500_()) {
                // Two ability fields are cleared both before and after the attribute changes, each
                // time only when m_7500_ is false.
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
            }
            player.getPersistentData().m_128379_("isVampire", false);
            player.getPersistentData().m_128379_("isUltimateLifeForm", false);
            player.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", false);
            CustomEventAndUtils.JoJoReferencedEvents.SpinUsers.remove(key);
            CustomEventAndUtils.JoJoReferencedEvents.Vampires.remove(key);
            CustomEventAndUtils.JoJoReferencedEvents.UltimateLifeForms.remove(key);

            // The base values become 20, 1, 0, 0 and 0 whatever they were before.
            player.m_21051_(Attributes.f_22276_).m_22100_(20);
            player.m_21051_(Attributes.f_22281_).m_22100_(1);
            player.m_21051_(Attributes.f_22284_).m_22100_(0);
            player.m_21051_(Attributes.f_22285_).m_22100_(0);
            player.m_21051_(Attributes.f_22278_).m_22100_(0);
            if (!player.m_7500_()) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
            }
        }
        return itemstack;
    }
}
