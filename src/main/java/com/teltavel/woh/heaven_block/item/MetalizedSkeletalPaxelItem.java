/*
 * Defines a pickaxe-based tool whose tier is an anonymous Tier returning fixed constants, and
 * which answers yes to every default axe, hoe, shovel, pickaxe and sword tool action. m_8102_
 * ignores its arguments and returns 21f. m_6813_ and m_7579_ always return true after calling
 * m_41622_ with 1, but only for a Player whose m_7500_ is false. m_6883_ checks three enchantments
 * on the stack, lifts any at level 3 or 4 to 5, and ends with the superclass call.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class MetalizedSkeletalPaxelItem extends PickaxeItem {
    public MetalizedSkeletalPaxelItem() {
        // Each constructor call builds a new anonymous Tier, and the trailing arguments 1 and 0f
        // go to PickaxeItem together with default properties.
        super(new Tier() {
                  public int m_6609_() {
            return 6315;
        }

        public float m_6624_() {
            return 21f;
        }

        public float m_6631_() {
            return 12;
        }

        public int m_6604_() {
            return 4;
        }

        public int m_6601_() {
            return 25;
        }

        public Ingredient m_6282_() {
            // Ingredient.m_43927_ gets three stacks: the mod item read from
            // HeavenBlockModItems.METALIZED_SKELETAL_INGOT each time m_6282_ runs, Items.f_42416_
            // and Blocks.f_50453_.
            return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.METALIZED_SKELETAL_INGOT.get()),
                    new ItemStack(Items.f_42416_), new ItemStack(Blocks.f_50453_));
        }
        }, 1, 0f, new Item.Properties());
    }

    /**
     * With miningLevel always 3, no level check rejects a block. The result depends only on
     * the four tag tests in the final branch.
     */
    @Override
    public boolean m_8096_(BlockState state) {
        // Mining level is fixed at 3
        int miningLevel = 3;
        if (miningLevel < 3 && state.m_204336_(BlockTags.f_144284_)) {
            return false;
        } else if (miningLevel < 2 && state.m_204336_(BlockTags.f_144285_)) {
            return false;
        } else {
            // The result is true when the state is in any one of the tags f_144280_ through
            // f_144283_, and false when it is in none of them.
            return miningLevel < 1 && state.m_204336_(BlockTags.f_144286_)
                    ? false
                    : state.m_204336_(BlockTags.f_144280_) || state.m_204336_(BlockTags.f_144281_) || state.m_204336_(BlockTags.f_144282_) || state.m_204336_(BlockTags.f_144283_);
        }
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Membership in any of the five Forge default action sets is enough, so one item reports
        // axe, hoe, shovel, pickaxe and sword actions; an action outside all five sets gets false.
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction)
        || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)
        || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
        || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction)
        || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The same value for every stack and block, matching the tier's m_6624_ constant of 21f.
        return 21f;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity player) {
        // A non-Player LivingEntity passes through with no cost. A Player pays one point only when
        // m_60800_ for the block is nonzero and m_7500_ is false.
        if (player instanceof Player playerEntity) {
            if (state.m_60800_(world, pos) != 0.0F && !playerEntity.m_7500_()) {
                stack.m_41622_(1, player, user -> {
                    // The callback always passes MAIN_HAND, whatever hand held the stack.
                    user.m_21190_(InteractionHand.MAIN_HAND);
                });
            }
        }
        // True in every case, including for a non-Player entity.
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity player) {
        // This is the same gate as the block handler without the block test, so every hit by a
        // Player with m_7500_ false costs one point.
        if (player instanceof Player playerEntity) {
            if (!playerEntity.m_7500_()) {
                stack.m_41622_(1, player, user -> {
                    user.m_21190_(InteractionHand.MAIN_HAND);
                });
            }
        }
        return true;
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // Only level 3 or 4 of f_44984_ enters this block. Levels 0 to 2 and 5 or above are left
        // as they are; for example, a stack at level 4 is lifted to 5.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44984_, stack) < 5 && EnchantmentHelper.m_44843_(Enchantments.f_44984_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44984_, 5);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44984_, 5);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            // The superclass call runs inside each lifting block and again at the end, so a call
            // that lifts all three enchantments invokes it four times.
            super.m_6883_(stack, world, entity, slot, selected);
        }
        // The same 3-to-4 window, lifted to 5, applied to f_44987_.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack) < 5 && EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44987_, 5);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44987_, 5);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        // The same window applied to f_44986_.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) < 5 && EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) > 2) {
            stack.m_41663_(Enchantments.f_44986_, 5);
            EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44986_, 5);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
            super.m_6883_(stack, world, entity, slot, selected);
        }
        super.m_6883_(stack, world, entity, slot, selected);
    }
}
