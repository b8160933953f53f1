/*
 * When the item is used, it triggers a hand swing through the player's swing fields, m_6674_ and
 * Forge's onEntitySwing. It then sets the persistent isUltimateLifeForm flag to true and, unless
 * m_7500_ holds, calls m_41774_(1) on the used stack. Its properties chain passes 1 to m_41487_,
 * along with m_41486_ and EPIC rarity.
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

public class StoneMaskWithRedstoneOfAjaItem extends Item {
    public StoneMaskWithRedstoneOfAjaItem() {
        super(new Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        player.f_20911_ = true;
        player.f_20912_ = hand;
        player.m_6674_(hand);
        super.onEntitySwing(itemstack, player);
        // The Aja in the mask makes the wearer an ultimate life form; the tick handler picks the flag up.
        player.getPersistentData().m_128379_("isUltimateLifeForm", true);
        // Nothing here sets the flag back to false, so using the item again only repeats it.
        if (!player.m_7500_()) {
            itemstack.m_41774_(1);
        }

        return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
    }
}
