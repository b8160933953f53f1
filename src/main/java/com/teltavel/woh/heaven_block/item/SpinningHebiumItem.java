/*
 * Right-click item that advances a player from the averageSpinUser stage. When m_6144_ is true and
 * that flag is set, it swings the hand, sets isAdvancedGoldenSpinUser, removes three earlier stage
 * keys and returns SUCCESS. Otherwise it returns PASS with no change.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SpinningHebiumItem extends Item {
    public SpinningHebiumItem() {
        super(new Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // averageSpinUser is removed below, so a second use by the same player returns PASS until
        // that key is set again.
        if ((player.m_6144_()) && player.getPersistentData().m_128471_("averageSpinUser")) {
            // The swing fields are set directly before m_6674_ and the inherited onEntitySwing
            // hook.
            player.f_20911_ = true;
            player.f_20912_ = hand;
            player.m_6674_(hand);
            super.onEntitySwing(itemstack, player);
            player.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);

            player.getPersistentData().m_128473_("learningSpin");
            player.getPersistentData().m_128473_("amateurSpinUser");
            player.getPersistentData().m_128473_("averageSpinUser");
            return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
        }
        return new InteractionResultHolder<>(InteractionResult.PASS, itemstack);
    }
}
