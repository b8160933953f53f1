/*
 * Implements a sword whose Forge left-click hook computes its own damage instead of relying on the
 * tier. For a LivingEntity target, onLeftClickEntity builds one DamageSource and, when f_19802_
 * allows, hits the target and, for a charged swing, other living entities in the sweep box. It
 * then plays sounds, instantly hits skeletons and strays, fires a game event and calls m_41622_.
 * The MAINHAND attribute map adds a Forge ENTITY_REACH modifier of 1.6 to the superclass map, and
 * that map feeds the damage base. m_6883_ lifts four enchantments to level 7 inside set windows
 * and strips a CursePower tag key on each call.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.Collection;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;

public class MetalizedSkeletalSwordItem extends SwordItem {
    public MetalizedSkeletalSwordItem() {
        // Tier constants for the sword. Its Ingredient lists the same three stacks as the paxel,
        // in a different order.
        super(new Tier() {
                  public int m_6609_() {
            return 2048;
        }

        public float m_6624_() {
            return 1f;
        }

        public float m_6631_() {
            return 10;
        }

        public int m_6604_() {
            return 1;
        }

        public int m_6601_() {
            return 25;
        }

        public Ingredient m_6282_() {
            return Ingredient.m_43927_(new ItemStack(Blocks.f_50453_), new ItemStack(Items.f_42416_
            ), new ItemStack(HeavenBlockModItems.METALIZED_SKELETAL_INGOT.get()));
        }

        }, 1, 0f, new Item.Properties());
    }


    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only MAINHAND gets the extra entry; every other slot returns the superclass map
        // unchanged.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The superclass entries are copied first, so the f_22281_ modifiers read later by
            // onLeftClickEntity are still present. The reach entry reuses the inherited UUID field
            // f_41375_.
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(f_41375_, "Tool modifier", 1.6D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity player) {
        // The same Player-only cost rule as the paxel: one point when m_60800_ is nonzero and
        // m_7500_ is false.
        if (player instanceof Player playerEntity) {
            if (state.m_60800_(world, pos) != 0.0F && !playerEntity.m_7500_()) {
                stack.m_41622_(1, player, user -> {
                    user.m_21190_(InteractionHand.MAIN_HAND);
                });
            }
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only a Player attacker triggers the call. It goes to the superclass onLeftClickEntity,
        // not to the override in this class, and true is returned either way.
        if (attacker instanceof Player) {
            super.onLeftClickEntity(stack, (Player) attacker, target);
        }
        return true;
    }


    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // One DamageSource is built per call from the level's registry access, keyed by
        // DamageTypes.f_286979_ with the player as cause. Every hit below reuses it.
        DamageSource ultimate = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_286979_), player);
        if (entity instanceof LivingEntity) {
            LivingEntity victim = (LivingEntity) entity;
            // baseDamage starts at 9, becomes the largest absolute f_22281_ modifier amount on the
            // stack if one exceeds 9, and then gains 2. For example, amounts 3 and -12 give 12 and
            // then 14; with nothing above 9 the result is 11.
            double baseDamage = 9d;
            Multimap<Attribute, AttributeModifier> attributes = stack.m_41638_(EquipmentSlot.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.f_22281_);
            for (AttributeModifier modifier : damageModifiers) {
                if (Math.abs(modifier.m_22218_()) > baseDamage) {
                    baseDamage = Math.abs(modifier.m_22218_());
                }
            }
            baseDamage += 2;
            float damage;
            // These two calls run before the gate below, so they apply even when no damage
            // follows. m_20254_ gets four times the absolute f_44981_ level, for example 8 for
            // level 2 and 0 when the enchantment is absent.
            victim.m_7911_(0);
            victim.m_20254_(4 * Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44981_, stack)));
            // Damage is dealt only when f_19802_ is 10 or less. Otherwise this block is skipped,
            // while the sounds, the Skeleton/Stray branch and the cost below still run.
            if (victim.f_19802_ - 10 <= 0) {
                // Sweep hits need m_36403_(0.1f) of at least 0.9.
                if (player.m_36403_(0.1f) >= 0.9) { //1.0 is full charge
                    for (LivingEntity entityAroundPlayer : player.m_9236_().m_45976_(LivingEntity.class, player.m_21205_()
                            .getSweepHitBox(player, victim))) {
                        // The player itself is excluded, and m_20280_ is bounded by 7 * 7 = 49.
                        // The main victim is skipped just below because it is hit separately.
                        if (entityAroundPlayer != player && player.m_20280_(entityAroundPlayer) <= (7 * 7)) {
                            if (entityAroundPlayer == victim) {
                                continue;
                            }
                            entityAroundPlayer.m_7911_(0);
                            // The multiplier scales each sweep hit, and 1 is added after scaling,
                            // so a multiplier of 0 still deals 1 per hit.
                            float multiplier = EnchantmentHelper.m_44821_(player);
                            if (entityAroundPlayer instanceof Player) {
                                // Non-Player targets get baseDamage doubled. For example, with
                                // baseDamage 11 and an attribute value of 1, a Player takes 12*m+1
                                // and another entity takes 23*m+1.
                                entityAroundPlayer.m_6469_(ultimate, (float) (baseDamage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * multiplier + 1);
                            } else {
                                entityAroundPlayer.m_6469_(ultimate, (float) (baseDamage * 2 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * multiplier + 1);
                            }

                            // This extra hit needs effect f_19600_, and Amp is its absolute
                            // amplifier. For Amp 3, a Player takes (3+3/3)*1.3 = 5.2, with integer
                            // division, and another entity takes 8*1.43+(5+4.5/2) = 18.69, each
                            // before the multiplier.
                            if (player.m_21023_(MobEffects.f_19600_)) {
                                int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                                if (entityAroundPlayer instanceof Player) {
                                    entityAroundPlayer.m_6469_(ultimate, (float) (((3) + (Amp / 3))
                                            * 1.3) * multiplier + 1);
                                } else {
                                    entityAroundPlayer.m_6469_(ultimate, (float) (((5) + Amp)
                                            * 1.4300000000000002 + (5 + (Amp + 1.5) / 2f)) * multiplier + 1);
                                }
                            }
                            int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack));
                            // containsKey decides the hit, so an f_44977_ entry at any stored
                            // level adds 0.5+0.5*Lvl, for example 2.0 at level 3.
                            if (EnchantmentHelper.m_44831_(stack).containsKey(Enchantments.f_44977_)) {
                                entityAroundPlayer.m_6469_(ultimate, (float) (0.5 + 0.5 * Lvl) * multiplier + 1);
                            }

                        }
                    }
                }
                // The main victim gets no multiplier and no +1. With baseDamage 11 and an
                // attribute value of 1, a Player takes 12 and any other entity takes 23.
                if (victim instanceof Player) {
                    victim.m_6469_(ultimate, (float) (baseDamage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())));
                } else {
                    victim.m_6469_(ultimate, (float) (baseDamage * 2 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())));
                }

                // The same f_19600_ formulas as the sweep, without scaling: 5.2 or 18.69 at Amp 3.
                if (player.m_21023_(MobEffects.f_19600_)) {
                    int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                    if (victim instanceof Player) {
                        victim.m_6469_(ultimate, (float) (((3) + (Amp / 3))
                                * 1.3));
                    } else {
                        victim.m_6469_(ultimate, (float) ((((5) + Amp) * 1.4300000000000002) + (5 + (Amp + 1.5) / 2f)));
                    }
                }
                int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack));
                // This branch also picks the player callback: m_5700_ when the f_44977_ hit lands,
                // m_5704_ otherwise.
                if (EnchantmentHelper.m_44831_(stack).containsKey(Enchantments.f_44977_)) {
                    damage = (float) (0.5 + 0.5 * Lvl);
                    victim.m_6469_(ultimate, damage);
                    player.m_5700_(victim);
                } else {
                    player.m_5704_(victim);
                }
            }
            // Charge is read again, and m_6084_ is checked after the damage, so the three-sound
            // branch and m_36346_ run only when both hold. Otherwise the single sound plays.
            if (player.m_36403_(0.1f) >= 0.9 && victim.m_6084_()) {
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(),
                        1.2f, 1f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(),
                        1.3793104f, 1f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(),
                        1.1862069f, 1f);
                player.m_36346_();
            } else {
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(),
                        1f, 1f);
            }
            // Skeleton and Stray targets have f_19802_ zeroed and then take an infinite-amount
            // hit, whether or not the gate above passed.
            if (victim instanceof Skeleton || victim instanceof Stray) {
                victim.f_19802_ = 0;
                victim.m_6469_(ultimate, Float.POSITIVE_INFINITY);
            }
            // The game event and the cost apply to every LivingEntity target, even when damage was
            // skipped. A non-LivingEntity target leaves the method with no effect.
            victim.m_146850_(GameEvent.f_223706_);
            if (!player.m_7500_()) {
                stack.m_41622_(1, player, user -> {
                    user.m_21190_(InteractionHand.MAIN_HAND);
                });
            }
        }
        // False on every path.
        return false;
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // The windows differ: f_44977_ is lifted to 7 only from 5 or 6, while the other three are
        // lifted from 3 through 6.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack) > 4) {
            stack.m_41663_(Enchantments.f_44977_, 7);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44977_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44983_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44983_, 7);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44983_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44982_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44982_, 7);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44982_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44986_, 7);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44986_, 7);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        // The null check skips a stack with no tag. Otherwise any CursePower key is removed on
        // every call.
        if ((stack.m_41783_()) != null && (stack.m_41783_()).m_128441_("CursePower")) {
            stack.m_41749_("CursePower");
        }
        // The final superclass call always runs, so a call that lifts all four enchantments
        // invokes it five times.
        super.m_6883_(stack, world, entity, slot, selected);
    }
}
