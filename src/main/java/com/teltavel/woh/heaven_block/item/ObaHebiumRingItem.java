package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.CustomEventAndUtils;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ObaHebiumRingItem extends Item {
    public ObaHebiumRingItem() {
        // Stack size one, so each ring takes its own slot.
        super(new Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
    }

    /**
     * Using the ring activates it for this player; from then on it protects the player whenever it
     * is carried.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Adding a key that is already there changes nothing. Keys are never removed here, so
        // activation outlasts the ring leaving the inventory, and ringOn still decides protection.
        ObaHebun.playersActivatedRing.add(CustomEventAndUtils.JoJoReferencedEvents.playerKey(player));
        // The ring is not consumed, so it can be used again.
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
    }

    /**
     * Registered as an instance from init. Keeps the keys of the players who activated the ring.
     */
    public static class ObaHebun {
        /**
         * Static and shared by every level and thread, hence the synchronized set. Entries last as
         * long as the class is loaded.
         */
        public static Set<String> playersActivatedRing = Collections.synchronizedSet(new HashSet<String>());

        // The ring is on when it is anywhere in the player's inventory, hands and armor slots included.
        public static boolean ringOn(Player player) {
            return player.m_150109_().m_36063_(new ItemStack(HeavenBlockModItems.OBA_HEBIUM_RING.get()));
        }
    }
}
