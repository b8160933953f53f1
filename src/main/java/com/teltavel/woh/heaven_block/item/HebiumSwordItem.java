/*
 * Defines an unbreakable, self-maintaining sword item plus a Forge event subscriber shared by
 * several of the mod's weapons. `onLeftClickEntity` handles the strike: it tops up the player's
 * stats, then hits the target (and, when the `m_36403_` check passes, entities in the sweep box)
 * with an infinite-amount damage source built from `DamageTypes.f_286979_`. `m_6883_` runs on each
 * inventory tick, forcing fixed enchantment levels and NBT tags onto the stack. The nested
 * `SwordUtils` handlers pick a branch by the item in the attacking player's main hand to add
 * drops, raise hurt amounts, heal and cleanse the attacker, or shorten invulnerability.
 * `onTooltip` rewrites tooltip lines for these and related items.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Shulker;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Extends `SwordItem`, so base sword behaviour applies except where the overrides below replace
 * it; `onLeftClickEntity` does most of the work.
 */
public class HebiumSwordItem extends SwordItem {
	/**
	 * Passes an inline `Tier`, `Integer.MAX_VALUE` and `-2.4f` as `SwordItem`'s int and float
	 * arguments, and properties built with `m_41486_` and `Rarity.EPIC`.
	 */
	public HebiumSwordItem() {
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				// The only tier value that is not a plain integer or zero.
				return Float.POSITIVE_INFINITY;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 127;
			}

			@Override
			public Ingredient m_6282_() {
				// The ingredient is a single-item match on the hebium ingot, resolved through the
				// registry object when the method is called rather than when the tier is built.
				return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.HEBIUM_INGOT.get()));
			}
		}, Integer.MAX_VALUE, -2.4f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
	}

	/**
	 * Only the main hand gets the extra modifier; every other slot gets exactly what the
	 * superclass returns.
	 */
	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			// Copies the superclass modifiers first so the reach bonus is added to them rather
			// than replacing them.
			builder.putAll(super.m_7167_(equipmentSlot));
			// Adds 3 + 1 = 4 to `ForgeMod.ENTITY_REACH` with `ADDITION`, keyed by the item's
			// `f_41375_` UUID.
			builder.put(ForgeMod.ENTITY_REACH.get(),
					new AttributeModifier(f_41375_, "Tool modifier", 3 + 1, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		// Non-main-hand slots fall through here unchanged.
		return super.m_7167_(equipmentSlot);
	}

	/**
	 * Returning true at the end tells Forge to skip the normal attack, so everything below
	 * replaces the vanilla hit; the order is player stats, sweep, then the target by type.
	 */
	@Override
	public boolean onLeftClickEntity(ItemStack itemstack, Player player, Entity target) {
		target.m_7311_(1);
		// Built once and reused for the sweep, the target and any parent entity, all attributed to
		// the player.
		DamageSource bypass_mod = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), player);

		player.m_21153_(player.m_21233_());

		if (player.m_36324_().m_38702_() < 20)
			player.m_36324_().m_38705_(20);
		if (player.m_36324_().m_38722_() < 20.0f)
			player.m_36324_().m_38717_(20);
		// Runs unconditionally, after the two values above have been raised to at least 20.
		player.m_36324_().m_38703_(-20);

		player.m_5704_(target);
		player.m_5700_(target);

		// Clears the target's `f_19802_` counter, which the existing comment calls invincibility
		// time, so the damage below is not absorbed by it.
		target.f_19802_ = 0;// time invincible

		target.m_20331_(false);

		target.m_6842_(false);

		// The sweep and the three-sound burst only run when `m_36403_(0.1f)` reaches 0.85;
		// otherwise only the single sound in the else branch plays.
		if (player.m_36403_(0.1f) >= 0.85f) {
			// Candidates are every `LivingEntity` in the box from `getSweepHitBox`, which may
			// include the player and the target; both are skipped below.
			for (LivingEntity sweptEntity : player.m_9236_().m_45976_(LivingEntity.class,
					player.m_21205_().getSweepHitBox(player, target))) {
				if (sweptEntity != player) {
					// This compares against 7.0 * 7.0 = 49 using the target, not `sweptEntity`, so
					// it passes or fails the same way for every entity in the loop.
					if (player.m_20280_(target) <= 7.0 * 7.0) {
						if (sweptEntity != target) {
							sweptEntity.m_7911_(0);

							if (sweptEntity.m_6084_())
								sweptEntity.m_147240_(0.4F,
										(Mth.m_14031_(player.m_146908_() * (float) (Math.PI / 180.))),
										(-Mth.m_14089_(player.m_146908_() * (float) (Math.PI / 180.))));

							player.m_21153_(player.m_21233_());
							// Writes 0.0 to three attributes and -2.0 to a fourth before the hit,
							// so the entity enters the damage call with these values.
							sweptEntity.m_21051_(Attributes.f_22284_).m_22100_(0.0);
							sweptEntity.m_21051_(Attributes.f_22285_).m_22100_(0.0);
							sweptEntity.m_21051_(Attributes.f_22278_).m_22100_(0.0);
							sweptEntity.m_21051_(Attributes.f_22276_).m_22100_(-2.0);
							// Uses `Float.POSITIVE_INFINITY` as the amount, then follows up with
							// `m_6667_` for non-players and a direct `m_21153_(0f)`, so the
							// outcome does not depend on damage alone.
							sweptEntity.m_6469_(bypass_mod, Float.POSITIVE_INFINITY);

							sweptEntity.m_146850_(GameEvent.f_223707_);

							// Players are excluded from `m_6667_`; they only receive the damage
							// call and `m_21153_(0f)`.
							if (!(sweptEntity instanceof Player)) {
								sweptEntity.m_6667_(bypass_mod);
							}

							// Runs after the damage call and `m_6667_`, and again for players.
							sweptEntity.m_21153_(0f);
							sweptEntity.m_7911_(0);
						}
					}
				}
			}
			// Plays three sounds only if the target is still living after the sweep; the computed
			// values are about 1.20, 1.38 and 1.19.
			if (target instanceof LivingEntity && target.m_6084_()) {
				player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), (float) (8.7 / 7.25f), 1);
				player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), (float) (10.0 / 7.25), 1);
				player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), (float) (8.6 / 7.25), 1);
				player.m_36346_();
			}
		} else {
			// Fallback sound when `m_36403_(0.1f)` is below 0.85.
			player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12318_, player.m_5720_(), 1, 1);
		}

		// Extra handling for player targets only; they still go through the `LivingEntity` branch
		// below afterwards.
		if (target instanceof Player targetPlayer) {
			targetPlayer.m_7911_(0);
			targetPlayer.m_36384_(true);
			player.m_21153_(player.m_21233_());

			targetPlayer.m_36324_().m_38705_(0);
			targetPlayer.m_36324_().m_38717_(0);

		}

		// Living targets get the same sequence as swept entities (push, damage, `m_6667_` for
		// non-players, `m_21153_(0f)`) but without the attribute rewrites.
		if (target instanceof LivingEntity victim) {
			victim.m_7911_(0);
			victim.m_147240_(0.4F,
					(Mth.m_14031_(player.m_146908_() * (float) (Math.PI / 180.))),
					(-Mth.m_14089_(player.m_146908_() * (float) (Math.PI / 180.))));

			player.m_21153_(player.m_21233_());
			// The target's `f_19802_` was already zeroed above, so this call is not blocked by
			// that counter.
			victim.m_6469_(bypass_mod, Float.POSITIVE_INFINITY);

			victim.m_146850_(GameEvent.f_223707_);

			if (!(victim instanceof Player)) {
				victim.m_6667_(bypass_mod);
			}

			victim.m_21153_(0f);
			victim.m_7911_(0);
		} else {
			// Non-living targets cannot take the damage path, so they are removed with
			// `RemovalReason.KILLED` through several calls in a row.
			target.m_146850_(GameEvent.f_223707_);

			// Clears `f_19797_` before the removal calls.
			target.f_19797_ = 0;

			target.m_142036_();
			target.onRemovedFromWorld();
			target.m_142687_(Entity.RemovalReason.KILLED);
			target.m_142467_(Entity.RemovalReason.KILLED);
			target.m_146870_();
		}

		// A `PartEntity` is not a `LivingEntity`, so the part has already gone through the removal
		// branch above; this block then damages both the part and its parent.
		if (target instanceof PartEntity partVictim) {
			player.m_21153_(player.m_21233_());

			if (player.m_36324_().m_38702_() < 20)
				player.m_36324_().m_38705_(20);
			if (player.m_36324_().m_38722_() < 20.0f)
				player.m_36324_().m_38717_(20);

			// The parent gets `m_20331_(false)` before damage, just like the part, so both receive
			// the same infinite-amount hit.
			partVictim.getParent().m_20331_(false);

			partVictim.getParent().m_6469_(bypass_mod, Float.POSITIVE_INFINITY);

			partVictim.m_20331_(false);

			partVictim.m_6469_(bypass_mod, Float.POSITIVE_INFINITY);

			partVictim.m_146850_(GameEvent.f_223707_);
			partVictim.getParent().m_146850_(GameEvent.f_223707_);

			player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), (float) (8.7 / 7.25), 1);
			player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), (float) (10.0 / 7.25), 1);
			player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), (float) (8.6 / 7.25), 1);
		}

		// Always true, so the vanilla attack never runs for this item.
		return true;
	}

	/**
	 * Writes 0 through `m_41721_` and returns true.
	 */
	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entityLiving) {
		itemstack.m_41721_(0);

		return true;
	}

	/**
	 * Writes 0 through `m_41721_` on the stack and clears the target's `f_19802_` counter; the
	 * target takes no other action here.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity target, LivingEntity attacker) {
		itemstack.m_41721_(0);

		target.f_19802_ = 0;
		return true;
	}

	/**
	 * Runs each inventory tick, so any level drop or stripped tag is restored on the next tick
	 * while the stack stays in an inventory.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// Each of the four checks only acts when the current level is below its floor (10, 10, 10,
		// 2); for example, a level of 7 becomes 10 and a level of 12 is left alone.
		if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack) < 10) {
			itemstack.m_41663_(Enchantments.f_44977_, 10);

			EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44977_, 10);
			EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_((itemstack)), (itemstack));

			// `super.m_6883_` can run up to five times in one tick: once per raised enchantment
			// plus the unconditional call at the end.
			super.m_6883_(itemstack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, itemstack) < 10) {
			itemstack.m_41663_(Enchantments.f_44982_, 10);

			EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44982_, 10);
			EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_((itemstack)), (itemstack));

			super.m_6883_(itemstack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack) < 10) {
			itemstack.m_41663_(Enchantments.f_44983_, 10);

			EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44983_, 10);
			EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_((itemstack)), (itemstack));

			super.m_6883_(itemstack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, itemstack) < 2) {
			itemstack.m_41663_(Enchantments.f_44981_, 2);

			EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44981_, 2);
			EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_((itemstack)), (itemstack));

			super.m_6883_(itemstack, world, entity, slot, selected);
		}

		// Both removals below edit this map and write it back with `m_44865_` only when the key is
		// present, so stacks without those enchantments are not rewritten.
		Map<Enchantment, Integer> ench = itemstack.getAllEnchantments();

		if (ench.containsKey(Enchantments.f_44975_)) {
			ench.remove(Enchantments.f_44975_);
			EnchantmentHelper.m_44865_(ench, itemstack);
		}

		if (ench.containsKey(Enchantments.f_44963_)) {
			ench.remove(Enchantments.f_44963_);
			EnchantmentHelper.m_44865_(ench, itemstack);
		}

		// Writes 0 through `m_41721_` on every tick.
		itemstack.m_41721_(0);

		// Null-checks `m_41783_()` first; it is only read here, so a stack without that tag is
		// skipped, while the lines below use `m_41784_()`.
		if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("CursePower"))
			itemstack.m_41783_().m_128473_("CursePower");

		// Forces the `"Unbreakable"` tag to true whenever it is missing or false.
		if (!itemstack.m_41784_().m_128471_("Unbreakable"))
			itemstack.m_41784_().m_128379_("Unbreakable", true);

		// Raises `"HideFlags"` to 4 only when it is lower; a value of 6 stays 6.
		if (itemstack.m_41784_().m_128445_("HideFlags") < 4)
			itemstack.m_41784_().m_128344_("HideFlags", ((byte) 4));

		// Final unconditional superclass call, after every tag change above.
		super.m_6883_(itemstack, world, entity, slot, selected);
	}

	/**
	 * Holds the event handlers for this sword and the mod's other weapons; each handler picks a
	 * branch by the item in the attacking player's main hand.
	 */
	@Mod.EventBusSubscriber(modid = "heaven_block")
	public static class SwordUtils {
		/**
		 * Every drop rule needs a recent hit, a `Player` as `m_7639_()` of the source, and
		 * `GameRules.f_46135_` to be true in the victim's level.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingDrops(LivingDropsEvent event) {
			// The `WITHERIZED_DIAMOND_SWORD` is not handled for this mob type, only for Skeleton
			// and Stray below.
			if (event.isRecentlyHit() && event.getEntity() instanceof WitherSkeleton) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42679_, 1));
					}

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()) {
						// `Math.random()` is uniform in [0, 1), so this passes about 20% of the
						// time.
						if (Math.random() <= 0.2)
							addDrop(event, new ItemStack(Items.f_42679_, 1));
					}

				}
			}

			// Same item drop as the wither skeleton rule, but gated on different swords: the
			// witherized sword always drops `f_42679_`, and the metalized sword always drops
			// `f_42262_`.
			if (event.isRecentlyHit() && event.getEntity() instanceof Skeleton) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42679_, 1));
					}

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42262_, 1));
					}

				}
			}

			if (event.isRecentlyHit() && event.getEntity() instanceof Stray) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42679_, 1));
					}

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42262_, 1));
					}

				}
			}

			// Adds two different single items per dragon death, only for the hebium sword.
			if (event.isRecentlyHit() && event.getEntity() instanceof EnderDragon) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42683_, 1));
						addDrop(event, new ItemStack(Items.f_42104_, 1));
					}

				}
			}

			// Stack counts differ per mob: 5 here and 10 for the shulker.
			if (event.isRecentlyHit() && event.getEntity() instanceof Ghast) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42586_, 5));
					}

				}
			}

			if (event.isRecentlyHit() && event.getEntity() instanceof Shulker) {
				if (event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
					Player player = (Player) event.getSource().m_7639_();

					if (!player.m_21205_().m_41619_() && player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
						addDrop(event, new ItemStack(Items.f_42748_, 10));
					}

				}
			}
		}

		/**
		 * Requires a non-null `m_7639_()` that is a `Player` other than the victim, and a living
		 * victim for which `m_6084_()` is true.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingGetHurt(LivingHurtEvent event) {
			// Guards every branch below; damage sources without an `m_7639_()` are ignored.
			if (!(event.getSource().m_7639_() == null)) {
				Entity entity = event.getEntity();
				Entity source = event.getSource().m_7639_();
				if (source instanceof Player && !(entity == source)) {
					Player player = ((Player) event.getSource().m_7639_());
					if (entity instanceof LivingEntity && entity.m_6084_()) {
						LivingEntity victim = ((LivingEntity) entity);

						// The branches are separate ifs, but the main-hand item can only match one
						// of them, so at most one runs per event.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {

							victim.m_146850_(GameEvent.f_223706_);
							entity.m_20331_(false);

							// `Float.MAX_VALUE` rather than infinity is written as the amount for
							// this hurt event.
							event.setAmount(Float.MAX_VALUE);

							// cleansing to counter debuffs

							ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());

							// Iterates a snapshot copy so that `m_21195_` calls inside the loop do
							// not disturb the collection being walked; effects where `m_19486_()`
							// is false and the category is not `NEUTRAL` are removed.
							for (MobEffectInstance potion : effects) {
								if (!potion.m_19544_().m_19486_() && !(potion.m_19544_().m_19483_() == MobEffectCategory.NEUTRAL)) {
									player.m_21195_(potion.m_19544_());
								}
							}

						}

						// Emits the same game event as the hebium branch, then heals, feeds and
						// cleanses the attacker.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {

							victim.m_146850_(GameEvent.f_223706_);

							// Only acts when `m_21223_()` is at least 1.0; it adds 3, capped at
							// `m_21233_()`. For example, with a cap of 20, a value of 18 gives 21,
							// which is not below 20, so the value is set to 20.
							if (player.m_21223_() >= 1.0f) {
								if (player.m_21223_() + 3 < player.m_21233_())
									player.m_21153_(player.m_21223_() + 3);
								else
									player.m_21153_(player.m_21233_());
							}

							// These two additions have no upper cap in this code.
							player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 2);
							player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 1.0f);

							// cleansing to counter debuffs

							ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());

							for (MobEffectInstance potion : effects) {
								if (!potion.m_19544_().m_19486_() && !(potion.m_19544_().m_19483_() == MobEffectCategory.NEUTRAL)) {
									player.m_21195_(potion.m_19544_());
								}
							}
						}

						// Same capped heal pattern with +1 and no cleansing; for example, 19.5
						// with a cap of 20 becomes 20.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()) {

							victim.m_146850_(GameEvent.f_223706_);

							if (player.m_21223_() >= 1.0f) {
								if (player.m_21223_() + 1 < player.m_21233_())
									player.m_21153_(player.m_21223_() + 1);
								else
									player.m_21153_(player.m_21233_());
							}

						}

					}
				}

			}
		}

		/**
		 * Uses the same source and victim checks as the hurt handler but runs on the attack event,
		 * so these changes apply before the hurt handler.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingBeingAttacked(LivingAttackEvent event) {
			if (!(event.getSource().m_7639_() == null)) {
				Entity entity = event.getEntity();
				Entity source = event.getSource().m_7639_();
				if (source instanceof Player && !(entity == source)) {
					Player player = ((Player) event.getSource().m_7639_());
					if (entity instanceof LivingEntity && entity.m_6084_()) {
						LivingEntity victim = ((LivingEntity) entity);

						// Clears the victim's `f_19802_` counter and tops up the attacker.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
							victim.m_20331_(false);

							victim.f_19802_ = 0;// time invincible

							// This uses a strict > 1.0f, unlike the >= 1.0f in the hurt handler,
							// so a value of exactly 1.0 is not refilled here.
							if (player.m_21223_() > 1.0f)
								player.m_21153_(player.m_21233_());
							if (player.m_36324_().m_38702_() < 20)
								player.m_36324_().m_38705_(20);
							if (player.m_36324_().m_38722_() < 20.0f)
								player.m_36324_().m_38717_(20.0f);

							// cleansing to counter debuffs

							ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());

							for (MobEffectInstance potion : effects) {
								if (!potion.m_19544_().m_19486_() && !(potion.m_19544_().m_19483_() == MobEffectCategory.NEUTRAL)) {
									player.m_21195_(potion.m_19544_());
								}
							}

						}

						// Caps the victim's `f_19802_` counter at 13 rather than clearing it; for
						// example, 20 becomes 13 and 10 is left unchanged.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {
							entity.m_20331_(false);

							// The metalized branch below uses a looser cap of 15.
							if (victim.f_19802_ > 13)
								victim.f_19802_ = 13;

							// cleansing to counter debuffs

							ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());

							for (MobEffectInstance potion : effects) {
								if (!potion.m_19544_().m_19486_() && !(potion.m_19544_().m_19483_() == MobEffectCategory.NEUTRAL)) {
									player.m_21195_(potion.m_19544_());
								}
							}
						}

						if (player.m_21205_().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()) {
							entity.m_20331_(false);

							if (victim.f_19802_ > 15)
								victim.f_19802_ = 15;
						}

						// Only branch that changes the victim's effects instead of the player's.
						if (player.m_21205_().m_41720_() == HeavenBlockModItems.COMBAT_CANE.get()) {

							// strip the victim's beneficial and neutral effects

							ArrayList<MobEffectInstance> effects = Lists.newArrayList(victim.m_21220_());

							// Complement of the attacker filter used above: effects where
							// `m_19486_()` is true or the category is `NEUTRAL` are removed, and
							// all others are skipped.
							for (MobEffectInstance potion : effects) {
								if (!potion.m_19544_().m_19486_() && !(potion.m_19544_().m_19483_() == MobEffectCategory.NEUTRAL)) {
									continue;
								}
								victim.m_21195_(potion.m_19544_());
							}
						}
					}
				}
			}
		}

		/**
		 * Places the stack at the dying entity's position in its level and appends it to the
		 * event's drop list, so it spawns along with the normal drops.
		 */
		private void addDrop(LivingDropsEvent event, ItemStack drop) {
			ItemEntity entityitem = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20182_().m_7096_(), event.getEntity().m_20182_().f_82480_, event.getEntity().m_20182_().f_82481_, drop);
			// Called on the new entity before it is added to the drops.
			entityitem.m_32060_();
			event.getDrops().add(entityitem);
		}

		/**
		 * Runs for every item tooltip and edits the tooltip list in place.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onTooltip(ItemTooltipEvent event) {
			// The contains check keeps the line from being added twice when this handler runs more
			// than once on the same list.
			if (event.getItemStack().m_41720_() == Blocks.f_50752_.m_5456_()
					 && !event.getToolTip().contains(Component.m_237115_("tip.heaven_block.craftable_bedrock")))
				event.getToolTip().add(Component.m_237115_("tip.heaven_block.craftable_bedrock"));

			// oba hebium ring name fix
			if (event.getItemStack().m_41720_() == HeavenBlockModItems.OBA_HEBIUM_RING.get()) {
				// For both ring items, the whole tooltip is replaced by one light-purple
				// translated name line.
				Component localize = Component.m_237115_("item.heaven_block.oba_hebium_ring").m_130940_(ChatFormatting.LIGHT_PURPLE);

				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}

			if (event.getItemStack().m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get()) {
				Component localize = Component.m_237115_("item.heaven_block.the_one_who_knock").m_130940_(ChatFormatting.LIGHT_PURPLE);

				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}

			// hide the block reach line on hebium tools
			if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_AXE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_PICKAXE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SHOVEL.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_HOE.get()

					|| event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_PAXEL.get()
			) {
				// Removes lines for which `m_240452_` returns true against the `forge.block_reach`
				// translation key.
				for (int x = 0; x < event.getToolTip().size(); x++) {

					// remove block reach line
					if (event.getToolTip().get(x).m_240452_(Component.m_237115_("forge.block_reach"))) {
						event.getToolTip().remove(x);
					}
				}
			}

			// hide the entity reach line on the swords
			if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.COMBAT_CANE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {
				// Same removal for the `forge.entity_reach` line, which includes the +4 reach
				// added by `m_7167_` on this sword.
				for (int x = 0; x < event.getToolTip().size(); x++) {

					// remove entity reach line
					if (event.getToolTip().get(x).m_240452_(Component.m_237115_("forge.entity_reach"))) {
						event.getToolTip().remove(x);
					}
				}
			}

			// show a fixed attack damage value for the hebium sword
			if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {

				// Rebuilds the attack damage line as the literal " 2237 " followed by the
				// translated name, both in dark green.
				Component attackDamageName = Component.m_237115_("attribute.name.generic.attack_damage").m_130940_(ChatFormatting.DARK_GREEN);
				Component localize = Component.m_237113_(" 2237 ").m_130940_(ChatFormatting.DARK_GREEN).m_7220_(attackDamageName);
				// Every line for which `m_240452_` matches the attack damage key is replaced by
				// this fixed line, so the value shown does not come from the item's modifiers.
				for (int x = 0; x < event.getToolTip().size(); x++) {
					if (event.getToolTip().get(x).m_240452_(Component.m_237115_("attribute.name.generic.attack_damage"))) {
						event.getToolTip().set(x, localize);
					}
				}
			}


		}
	}

}
