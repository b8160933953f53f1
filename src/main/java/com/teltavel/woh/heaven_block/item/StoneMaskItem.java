/*
 * Right-click item that always swings the hand and returns SUCCESS. Its effects run only when the
 * m_21206_ stack is BLOOD_DROPLET. In that case it calls m_21219_, resets four attribute bases,
 * may zero the m_36324_ value and set isVampire, takes one item unless m_7500_, and deals a
 * self-hit sized by the persistent flags.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class StoneMaskItem extends Item {
    public StoneMaskItem() {
        super(new Properties().m_41487_(5).m_41486_().m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        player.f_20911_ = true;
        player.f_20912_ = hand;
        player.m_6674_(hand);
        super.onEntitySwing(itemstack, player);
        if (player.m_21206_().m_41720_() == HeavenBlockModItems.BLOOD_DROPLET.get()) {
            player.m_21219_();
            player.m_21051_(Attributes.f_22281_).m_22100_(1);
            player.m_21051_(Attributes.f_22284_).m_22100_(0);
            player.m_21051_(Attributes.f_22285_).m_22100_(0);
            player.m_21051_(Attributes.f_22278_).m_22100_(0);
            // Because of the ||, the zeroing is skipped only for a player that already has both
            // isVampire and isUltimateLifeForm.
            if (!player.getPersistentData().m_128471_("isVampire") || !player.getPersistentData()
                    .m_128471_("isUltimateLifeForm"))
                player.m_36324_().m_38705_(0);
            // isVampire is set only when m_21223_ exceeds 19, read before the self-hit. It is
            // never set false here.
            if (player.m_21223_() > 19)
                player.getPersistentData().m_128379_("isVampire", true);
            if (!player.m_7500_()) {
                // The item is taken from the m_21205_ stack, not from itemstack.
                player.m_21205_().m_41774_(1);
            }
            // The self-hit is 1 for isUltimateLifeForm and 9 for isVampire, including a flag set
            // just above. Otherwise it is 19, with the food value zeroed again.
            if (player.getPersistentData().m_128471_("isUltimateLifeForm"))
                player.m_6469_(player.m_269291_().m_287172_(), 1);
            else {
                if (!player.getPersistentData().m_128471_("isVampire")) {
                    player.m_36324_().m_38705_(0);
                    player.m_6469_(player.m_269291_().m_287172_(), 19);
                }
                else
                    player.m_6469_(player.m_269291_().m_287172_(), 9);
            }
        }

        // SUCCESS is returned whether or not the off-hand check passed.
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
    }
}
