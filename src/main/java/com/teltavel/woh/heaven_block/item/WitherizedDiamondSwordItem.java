/*
 * Defines a sword item whose left-click handler swaps ordinary melee for a run of hits from one
 * player-sourced damage source, with separate numbers for player and non-player targets. The
 * anonymous tier and constructor fix the base stats, and the main-hand attribute map adds reach.
 * The handler reads the stack's main-hand attack modifiers back to size its hits, sweeps nearby
 * entities only when the holder's m_36403_ reading is high enough, and finishes skeleton-type
 * victims outright. While the stack sits in an inventory, each tick lifts four enchantments within
 * set ranges to level 7 and strips a CursePower tag entry.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;

public class WitherizedDiamondSwordItem extends SwordItem {

    /**
     * The anonymous tier returns fixed constants (4096, 1f, 19f, 1, 32) and a repair ingredient of
     * a single stack of Items.f_42679_; the 1 and 3f after it and the properties builder go
     * straight to SwordItem.
     */
    public WitherizedDiamondSwordItem() {
        super(new Tier() {
            public int m_6609_() {
                return 4096; //dur
            }
            public float m_6624_() {
                return 1f; //speed
            }
            public float m_6631_() {
                return 19f; //damage
            }
            public int m_6604_() {
                return 1;
            }
            public int m_6601_() {
                return 32;
            }
            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42679_));
            }
        }, 1, 3f,
                new Item.Properties().m_41486_().m_41497_(Rarity.RARE)
        );
    }


    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only the main hand gains the 2.2 reach, added on top of every modifier the parent
        // supplies; any other slot gets the parent's map unchanged.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(slot));
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 2.2, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(slot);
    }

    @Override
    public float getXpRepairRatio(ItemStack itemStack) {
        // Fixed at 100 for every stack, regardless of its enchantments or wear.
        return 100;
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Wear applies only to a player who is not in m_7500_ mode and only when the block's
        // m_60800_ value is nonzero; true is returned for any entity.
        if (entity instanceof Player) {
            Player thePlayer = (Player)entity;
            if ((blockstate.m_60800_(world, pos) != 0) && !thePlayer.m_7500_()) {
                itemstack.m_41622_(1, entity, i -> i.m_21190_(InteractionHand.MAIN_HAND));
            }
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity target, LivingEntity attacker) {
        // Player attackers are routed to the parent's onLeftClickEntity, not the override below;
        // true is returned for any attacker.
        if (attacker instanceof Player) {
            super.onLeftClickEntity(itemstack, (Player)attacker, target);
        }
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack itemstack, Player player, Entity entity) {
        // Every hit in this method uses this one source, built from the registry entry for
        // DamageTypes.f_286979_ and attributed to the player.
        DamageSource ultimate = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), player);
        if (entity instanceof LivingEntity) {
            // Starts at 18, is replaced by the largest absolute attack-damage modifier that
            // exceeds it, then gains 2: a modifier of 20 yields 22, and no larger modifier yields
            // 20.
            double damage = 18;
            Multimap<Attribute, AttributeModifier> attributes = itemstack.m_41638_(EquipmentSlot.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.f_22281_);
            for (AttributeModifier modifier : damageModifiers) {
                if(Math.abs(modifier.m_22218_()) > damage) {
                    damage = Math.abs(modifier.m_22218_());
                }
            }
            damage += 2;
            LivingEntity victim = (LivingEntity)entity;
            victim.m_7911_(0);
            // Multiplies the stack's Enchantments.f_44981_ level by 4, so a stack without that
            // enchantment passes 0.
            victim.m_20254_(4 * Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44981_, itemstack)));
            // All main and sweep damage is gated on victim.f_19802_ being 10 or less; above that,
            // only the sounds, the skeleton check and wear still run.
            if (victim.f_19802_ - 10 <= 0) {
                // Sweeping needs m_36403_(0.1f) of at least 0.9, and the candidates come from the
                // held item's sweep hit box around the victim.
                if (player.m_36403_(0.1f) >= 0.9D) {
                    List<LivingEntity> entitiesInRange = player.m_9236_().m_45976_(LivingEntity.class, player.m_21205_().getSweepHitBox(player, victim));
                    for (LivingEntity entityAroundPlayer : entitiesInRange) {
                        // Besides the player and the main victim, a candidate must also have an
                        // m_20280_ value of at most 49.
                        if (entityAroundPlayer != player && player.m_20280_(entityAroundPlayer) <= 49) {
                            if (entityAroundPlayer != victim) {
                                entityAroundPlayer.m_7911_(0);
                                float damageScale = EnchantmentHelper.m_44821_(player);
                                if (entityAroundPlayer instanceof Player) {
                                    // Players take damage plus the absolute base attack value;
                                    // others take twice the damage plus it. Both are multiplied by
                                    // damageScale and then raised by 1. With damage 20, base 1 and
                                    // scale 1, that is 22 for a player and 42 otherwise.
                                    entityAroundPlayer.m_6469_(ultimate, (float)(damage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * damageScale + 1.0F);
                                } else {
                                    entityAroundPlayer.m_6469_(ultimate, (float)(damage * 2.0 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * damageScale + 1.0F);
                                }
                                if (player.m_21023_(MobEffects.f_19600_)) {
                                    int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                                    if (entityAroundPlayer instanceof Player) {
                                        // Amp / 3 is integer division, so amplifiers 0 to 2 all
                                        // give 5 + 2.08 × 3.9 = 13.112 before scaling.
                                        entityAroundPlayer.m_6469_(ultimate, (float)(5 + 2.08 * (1.3 * (3 + Amp / 3)) ) * damageScale + 1.0F);
                                    } else {
                                        // With Amp 0 this gives 10 + 2.56 × (6.5 + 5.75) = 41.36
                                        // before scaling.
                                        entityAroundPlayer.m_6469_(ultimate, (float)(10 + 2.5600000000000005 * (1.3 * (5 + Amp) + (5 + (Amp + 1.5) / 2))) * damageScale + 1.0F);
                                    }
                                }
                                // The bonus fires only when the stack's enchantment map holds
                                // f_44977_; at Lvl 3 it is 1.5 + 1.5 = 3 before scaling.
                                int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack));
                                if (EnchantmentHelper.m_44831_(itemstack).containsKey(Enchantments.f_44977_)) {
                                    entityAroundPlayer.m_6469_(ultimate, (float) (1.5 + 0.5 * Lvl) * EnchantmentHelper.m_44821_(player) + 1.0F);
                                }
                            }
                        }
                    }
                }
                // The main victim gets the same formulas as the sweep, but without damageScale or
                // the extra 1.
                if (victim instanceof Player) {
                    victim.m_6469_(ultimate, (float)(damage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())));
                } else {
                    victim.m_6469_(ultimate, (float)(damage * 2.0 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())));
                }
                if (player.m_21023_(MobEffects.f_19600_)) {
                    int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                    if (victim instanceof Player) {
                        victim.m_6469_(ultimate, (float)(5 + 2.08 * (1.3 * (3 + Amp / 3))) );
                    } else {
                        victim.m_6469_(ultimate, (float)(10 + 2.5600000000000005 * (1.3 * (5 + Amp) + (5 + (Amp + 1.5) / 2))));
                    }
                }
                int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack));
                if (EnchantmentHelper.m_44831_(itemstack).containsKey(Enchantments.f_44977_)) {
                    // When f_44977_ is present, the extra 1.5 + 0.5 × Lvl hit lands and m_5700_ is
                    // called on the victim; otherwise m_5704_ is called.
                    victim.m_6469_(ultimate, (float)(1.5 + 0.5 * Lvl));
                    player.m_5700_(victim);
                } else {
                    player.m_5704_(victim);
                }
            }
            // A high m_36403_ reading on a living victim plays three sounds at raised pitches and
            // calls m_36346_; any other outcome plays a single sound at pitch 1.
            if ((player.m_36403_(0.1f) >= 0.9D) && victim.m_6084_()) {
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), 1.2F, 1.0f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104F, 1.0f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.1862069F, 1.0f);
                player.m_36346_();
            } else {
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.0F, 1.0f);
            }
            // Skeleton, Stray and WitherSkeleton victims have f_19802_ reset to 0 before an
            // infinite hit, so the gate above does not block this hit.
            if (victim instanceof Skeleton || victim instanceof Stray || victim instanceof WitherSkeleton) {
                victim.f_19802_ = 0;
                victim.m_6469_(ultimate, Float.POSITIVE_INFINITY);
            }
            victim.m_146850_(GameEvent.f_223706_);
            // Wear here applies only to a player who is not in m_7500_ mode, and it happens for
            // every living target, even when the f_19802_ gate skipped the damage.
            if (!player.m_7500_()) {
                itemstack.m_41622_(1, player, (i) -> {
                    i.m_21190_(InteractionHand.MAIN_HAND);
                });
            }
        }
        // Under Forge, returning false means the attack is not cancelled, so the regular attack
        // still runs after these custom hits.
        return false;
    }

    /**
     * f_44977_ is raised only from level 5 or 6, the other three only from 3 to 6; level 7 and
     * above are left alone. Each raise also runs the parent tick once more, so a single tick can
     * call it up to five times.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        // Raise enchantments within a level range up to level 7
        if(EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack) < 7
                && EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack) > 4) {
            // The level is written three ways in turn: m_41663_ on the stack, a put into the map
            // from m_44831_, then m_44865_ storing a freshly read map back on the stack.
            itemstack.m_41663_(Enchantments.f_44977_, 7);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44977_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack) < 7
                && EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack) > 2) {
            itemstack.m_41663_(Enchantments.f_44983_, 7);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44983_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, itemstack) < 7
                && EnchantmentHelper.m_44843_(Enchantments.f_44982_, itemstack) > 2) {
            itemstack.m_41663_(Enchantments.f_44982_, 7);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44982_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 7
                && EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) > 2) {
            itemstack.m_41663_(Enchantments.f_44986_, 7);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        // A stack without a tag is skipped; otherwise any CursePower key is removed on every tick.
        if (itemstack.m_41783_() != null) {
            if (itemstack.m_41783_().m_128441_("CursePower")) {
                itemstack.m_41749_("CursePower");
            }
        }
        // Runs on every tick, whether or not any enchantment was raised.
        super.m_6883_(itemstack, world, entity, slot, selected);
    }
}
