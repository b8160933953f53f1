/*
 * Registers a set of game event handlers at common setup and implements most of them: combat rules
 * for the mod's bosses and guardians, extra loot, and player powers kept in persistent data flags.
 * init first widens the value ranges of the attributes in ATTRIBUTES, then registers handler
 * instances on MinecraftForge.EVENT_BUS. MobEvents changes hurt, attack and death outcomes when
 * the source is a BattleBossEntity, ToolBossEntity or guardian, and appends drops.
 * JoJoReferencedEvents keeps three shared static lists of player keys in step with persistent
 * boolean flags on every player tick, and applies each power's attribute floors and effects while
 * its key is listed. Its hurt and right click handlers set the training flags and the idleTicks,
 * ticksSinceCombat and recentlyHit values that the tick handler reads.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.block.SoDenseCoalBlock;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.item.HebiumItem;
import com.teltavel.woh.heaven_block.item.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

//A class dedicated to deal with events of mobs
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomEventAndUtils {

    //Attributes whose value range gets widened on setup
    public static final Attribute[] ATTRIBUTES = new Attribute[]{
            Attributes.f_22276_,
            Attributes.f_22277_,
            Attributes.f_22278_,
            Attributes.f_22279_,
            Attributes.f_22280_,
            Attributes.f_22281_,
            Attributes.f_22283_,
            Attributes.f_22284_,
            Attributes.f_22285_,
            Attributes.f_22286_,
            Attributes.f_22282_,
            Attributes.f_22288_,
            Attributes.f_22287_
    };

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void init(final FMLCommonSetupEvent event) {

        // Entries that are not RangedAttribute are skipped.
        for (Attribute attribute : ATTRIBUTES) {

            // f_22276_ gets the range 0 to 65536. Every other RangedAttribute entry gets
            // Long.MIN_VALUE to Long.MAX_VALUE, which are stored as doubles of about -9.22e18 and
            // 9.22e18.
            if (attribute == Attributes.f_22276_) {
                ((RangedAttribute) attribute).f_22307_ = 0;
                ((RangedAttribute) attribute).f_22308_ = 65536d;
            } else if (attribute instanceof RangedAttribute) {
                ((RangedAttribute) attribute).f_22307_ = Long.MIN_VALUE;
                ((RangedAttribute) attribute).f_22308_ = Long.MAX_VALUE;
            }

        }
        // Each call hands the bus a fresh instance. MobEvents and JoJoReferencedEvents keep no
        // instance fields; the state they share lives in static lists and in entity persistent
        // data.
        MinecraftForge.EVENT_BUS.register(new MobEvents());
        MinecraftForge.EVENT_BUS.register(new JoJoReferencedEvents());
        MinecraftForge.EVENT_BUS.register(new MetalizedSkeletalItem.skeletalAbilityHandler());
        MinecraftForge.EVENT_BUS.register(new WitherizedDiamondItem.witherizedAbilityHandler());
        MinecraftForge.EVENT_BUS.register(new HebiumItem.abilityHandler());
        MinecraftForge.EVENT_BUS.register(new HebiumSwordItem.SwordUtils());
        MinecraftForge.EVENT_BUS.register(new HebiumPaxelItem.PaxelUtils());
        MinecraftForge.EVENT_BUS.register(new ObaHebiumRingItem.ObaHebun());
        MinecraftForge.EVENT_BUS.register(new ArmorGuardianEntity.ArmorGuardianEventHandler());
        MinecraftForge.EVENT_BUS.register(new SwordGuardianEntity.SwordGuardianEventHandler());
        MinecraftForge.EVENT_BUS.register(new ToolBossEntity.ToolBossEventHandler());
        MinecraftForge.EVENT_BUS.register(new BattleBossEntity.BattleBossEventHandler());
        MinecraftForge.EVENT_BUS.register(new SoDenseCoalBlock.HeavenBlockModFuels());
    }

    /**
     * Several methods here listen to the same event type: two take LivingHurtEvent and three take
     * LivingAttackEvent. Each one acts on its own mix of victim and source, so on a single hit
     * their effects stack.
     */
    @Mod.EventBusSubscriber
    public static class MobEvents {

        /**
         * When a player dies to a BattleBossEntity source, the boss gains on m_21223_ through
         * m_21153_ unless the player is protected. Protection needs either the ultimate armor
         * check to pass, or both a key in playersActivatedRing and ringOn returning true. A key in
         * that list with ringOn false, for example, still lets the boss gain.
         */
        @SubscribeEvent
        public void onPlayerDeath(final LivingDeathEvent event) {

            if (!(event.getEntity() instanceof Player)) {
                return;
            }
            final Player player = (Player) event.getEntity();
            final String key = JoJoReferencedEvents.playerKey(player);
            if (!HebiumItem.abilityHandler.isInUltimateArmor(player)) {
                if (!ObaHebiumRingItem.ObaHebun.playersActivatedRing.contains(key) || !ObaHebiumRingItem.ObaHebun.ringOn(player)) {
                    if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                        BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
                        // The heal is 500 on HARD and 100 on NORMAL. On EASY it is 50, and
                        // only if the boss's current value is above half its maximum and its
                        // level is not in daytime.
                        if (player.m_9236_().m_46791_() == Difficulty.HARD) {
                            // The HARD case has no m_6162_ test, so the +500 applies to any
                            // BattleBossEntity: a reading of 1000 becomes 1500.
                            boss.m_21153_(boss.m_21223_() + 500);
                        }
                        if (player.m_9236_().m_46791_() == Difficulty.NORMAL && !boss.m_6162_()) {
                            boss.m_21153_(boss.m_21223_() + 100);
                        }
                        // All five terms must hold. With an m_21233_ of 400 the reading must be
                        // above 200, so a boss at exactly 200 gains nothing.
                        if (player.m_9236_().m_46791_() == Difficulty.EASY && !boss.m_6162_() && boss.m_21223_() > (boss.m_21233_() / 2) && !boss.m_9236_().m_46461_()) {
                            boss.m_21153_(boss.m_21223_() + 50);
                        }
                    }
                }
            }
        }

        /**
         * Acts only on non-player victims whose source m_7639_ is a BattleBossEntity. It leaves
         * the event amount unchanged and instead calls a chain of methods on the victim directly.
         * The chain ends with effect f_19615_ for 200 ticks at amplifier 2, then m_20254_(10).
         */
        @SubscribeEvent
        public void onEntityGetHurt1(final LivingHurtEvent event) {

            if ((event.getEntity() instanceof Player)) {
                return;
            }
            //extreme measures
            if ((event.getEntity() instanceof LivingEntity)) {
                if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                    event.getEntity().m_21219_();
                    event.getEntity().m_21153_(0);
                    event.getEntity().m_7911_(0);
                    event.getEntity().f_19802_ = 0;
                    event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2, false, false));
                    event.getEntity().m_20254_(10);
                }
            }

        }

        /**
         * Unlike the first hurt handler, this one has no player check, so on HARD it also rewrites
         * the amount when the victim is a player. The two source tests are independent. A hit of 6
         * from a ToolBossEntity becomes 12, and any BattleBossEntity hit becomes positive
         * infinity. Outside HARD the amount passes through unchanged.
         */
        @SubscribeEvent
        public void onEntityGetHurt2(final LivingHurtEvent event) {

            final LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_46791_() == Difficulty.HARD) {
                if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                    event.setAmount(Float.POSITIVE_INFINITY);
                }
                if ((event.getSource().m_7639_() instanceof ToolBossEntity)) {
                    event.setAmount(event.getAmount() * 2);
                }
            }

        }

        /**
         * Runs for every non-player attacked by a BattleBossEntity. It adds its own hits through
         * m_6469_: first 200, with a source from the level's m_269111_ provider. On HARD with
         * m_6162_ false it adds a second hit of positive infinity, then m_6667_ with a source from
         * the victim's own m_269291_ provider. The event is never canceled here.
         */
        @SubscribeEvent
        public void onLivingAttacked(final LivingAttackEvent event) {

            if ((event.getEntity() instanceof Player)) {
                return;
            }
            //extreme measures
            if ((event.getEntity() instanceof LivingEntity)) {
                if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                    final BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
                    final LivingEntity entity = event.getEntity();
                    entity.m_7911_(0);
                    event.getEntity().m_6469_(event.getEntity().m_9236_().m_269111_().m_287172_(), 200);
                    if (entity.m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) {
                        event.getEntity().m_6469_(event.getEntity().m_9236_().m_269111_().m_287172_(), Float.POSITIVE_INFINITY);
                        event.getEntity().m_6667_(event.getEntity().m_269291_().m_287172_());
                    }
                    entity.m_21219_();
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2, false, false));
                    entity.m_20254_(10);
                    // This repeats the HARD / m_6162_ test of the hits above on purpose. It must
                    // run after the effect clearing and fire above, so the entity ends at 0.
                    if (entity.m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) {
                        entity.m_21153_(0);
                    }
                    entity.f_19802_ = 0;
                }

            }

        }

        /**
         * Handles a player attacked by a BattleBossEntity unless the same armor and ring rule as
         * in onPlayerDeath protects them. The cap to 20 applies to every such attack. The steps
         * after it run only when m_6162_ is false, and then depend on difficulty. On EASY only the
         * cap and the final m_7911_(0) apply.
         */
        @SubscribeEvent
        public void onPlayerBeingAttacked1(final LivingAttackEvent event) {

            if (!(event.getEntity() instanceof Player)) {
                return;
            }
            final Player player = (Player) event.getEntity();
            final String key = JoJoReferencedEvents.playerKey(player);
            if (!HebiumItem.abilityHandler.isInUltimateArmor(player)) {
                if (!ObaHebiumRingItem.ObaHebun.playersActivatedRing.contains(key) || !ObaHebiumRingItem.ObaHebun.ringOn(player)) {
                    if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                        final BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
                        // When the reading is above 20, both the m_21223_ reading and the f_22276_
                        // attribute are set to 20. A reading of 20 or less is left alone.
                        if (player.m_21223_() > 20) {
                            player.m_21153_(20);
                            player.m_21051_(Attributes.f_22276_).m_22100_(20);
                        }
                        if (!boss.m_6162_()) {//do not put difficulty check with last one
                            player.m_36384_(true);
                            // On NORMAL, a reading above 20 is set to 16. Otherwise 4 is
                            // subtracted, so 15 becomes 11 and 3 becomes -1, which is passed to
                            // m_21153_ as it is.
                            if (player.m_9236_().m_46791_() == Difficulty.NORMAL) {
                                if (player.m_21223_() > 20) {
                                    player.m_21153_(16);
                                } else {
                                    player.m_21153_(player.m_21223_() - 4);
                                }
                            }
                            if (player.m_9236_().m_46791_() == Difficulty.HARD) {
                                event.getEntity().m_21219_();
                                event.getEntity().m_20254_(10);
                                // The two damageSkipper tests are exact complements, so exactly
                                // one of them runs. Below 916, a reading above 20 goes to 8 and a
                                // reading of 15 goes to 3. At 916 or above, the attack is canceled
                                // and the reading is set to 0.
                                if (boss.getPersistentData().m_128454_("damageSkipper") < 916) {
                                    if (player.m_21223_() > 20) {
                                        player.m_21153_(8);
                                    } else {
                                        player.m_21153_(player.m_21223_() - 12);
                                    }
                                }
                                if (boss.getPersistentData().m_128454_("damageSkipper") >= 916) {
                                    event.setCanceled(true);
                                    player.m_21153_(0);
                                    player.m_7911_(0);
                                }
                            }
                        }
                        // Runs for every BattleBossEntity attack that passes the protection test,
                        // whatever the difficulty or m_6162_.
                        player.m_7911_(0);
                    }

                }
            }

        }

        /**
         * Adds extra hits to a player on top of the original attack, with no armor or ring check.
         * The sources come from the player's own m_269291_ provider. Guardians add 6. A
         * ToolBossEntity adds 10, after removing effect f_19606_ on HARD. A BattleBossEntity adds
         * 7, plus 11 more when m_6162_ is false, so on NORMAL that is 18 spread over two calls.
         */
        @SubscribeEvent
        public void onPlayerBeingAttacked2(final LivingAttackEvent event) {

            if ((event.getEntity() instanceof Player)) {
                final Player player = (Player) event.getEntity();
                if ((event.getSource().m_7639_() instanceof SwordGuardianEntity) || (event.getSource().m_7639_() instanceof ArmorGuardianEntity)) {
                    player.m_6469_(player.m_269291_().m_287172_(), 6);
                }
                if ((event.getSource().m_7639_() instanceof ToolBossEntity)) {
                    if (player.m_9236_().m_46791_() == Difficulty.HARD) {
                        player.m_21195_(MobEffects.f_19606_);
                    }
                    player.m_6469_(player.m_269291_().m_287172_(), 10);
                }
                if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {
                    final BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
                    // On HARD, f_19606_ is removed before the infinite hit, and the 7 and 11 hits
                    // still follow it.
                    if (player.m_9236_().m_46791_() == Difficulty.HARD) {
                        player.m_21195_(MobEffects.f_19606_);
                        player.m_6469_(player.m_269291_().m_287172_(), Float.POSITIVE_INFINITY);
                    }
                    player.m_6469_(player.m_269291_().m_287172_(), 7);
                    if (!boss.m_6162_()) {
                        player.m_6469_(player.m_269291_().m_287172_(), 11);
                    }
                }
                // This second BattleBossEntity block repeats the damageSkipper cut-off of
                // onPlayerBeingAttacked1, but without the armor and ring test. At 916 or above on
                // HARD, even a protected player has the event canceled and the reading set to 0.
                if ((event.getSource().m_7639_() instanceof BattleBossEntity)) {

                    if (player.m_9236_().m_46791_() == Difficulty.HARD) {
                        final BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
                        if (boss.getPersistentData().m_128454_("damageSkipper") >= 916) {
                            event.setCanceled(true);
                            player.m_21153_(0);
                            player.m_7911_(0);
                        }
                    }
                }
            }
        }

        /**
         * Every drop block needs the f_46135_ game rule and a Player as the m_7639_ killer; all
         * blocks except the Creeper one also need isRecentlyHit. The chances come from Math.round
         * on a scaled Math.random. round(r*100) <= 10 holds while r*100 is below 10.5, a 10.5%
         * chance. round(r*10) <= 5 holds while r*10 is below 5.5, a 55% chance.
         */
        @SubscribeEvent
        public void onLivingDrops(LivingDropsEvent event) {
            if (event.isRecentlyHit() && (event.getEntity() instanceof BattleBossEntity) && (event.getSource().m_7639_() instanceof Player) && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                // A BattleBossEntity always yields these six stacks, and a spawn egg 10.5% of the
                // time.
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_HELMET.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_CHESTPLATE.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_LEGGINGS.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_BOOTS.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_BALL.get()));
                if (Math.round(Math.random() * 100) <= 10) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.BATTLE_BOSS_SPAWN_EGG.get()));
                }
            }
            if ((event.getEntity() instanceof Creeper)) {
                if ((event.getSource().m_7639_() instanceof Player)) {
                    if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                        if (Math.round(Math.random() * 100) <= 10) {
                            final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.RECORD_A_DU_ANH_SANG.get(), 1));
                            itemEntity.m_32060_();
                            event.getDrops().add(itemEntity);
                        }
                    }
                }
            }
            if (event.isRecentlyHit() && (event.getEntity() instanceof ToolBossEntity) && (event.getSource().m_7639_() instanceof Player) && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                // SUPREME_STICK drops 55% of the time, independent of the tool roll below.
                if (Math.round(Math.random() * 10) <= 5) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.SUPREME_STICK.get()));
                }
                // Exactly one tool drops, and each test draws a fresh random number. The axe wins
                // 33.5% of the time. Of the remaining 66.5%, 55% go to the pickaxe, about 36.6%
                // overall, and the shovel gets the last 29.9%.
                if (Math.round(Math.random() * 100) <= 33) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_AXE.get()));
                } else if (Math.round(Math.random() * 10) <= 5) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_PICKAXE.get()));
                } else {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_SHOVEL.get()));
                }
                if (Math.round(Math.random() * 100) <= 10) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.TOOL_BOSS_SPAWN_EGG.get()));
                }
            }
            if (event.isRecentlyHit() && (event.getEntity() instanceof SwordGuardianEntity) && (event.getSource().m_7639_() instanceof Player) && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                // round(r*10) <= 1 holds while r*10 is below 1.5, so the mask has a 15% chance;
                // the egg keeps its 10.5%.
                if (Math.round(Math.random() * 10) <= 1) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.STONE_MASK.get()));
                }
                if (Math.round(Math.random() * 100) <= 10) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.SWORD_GUARDIAN_SPAWN_EGG.get()));
                }
                // The sword is fully built before it is dropped. It gets three enchantments at
                // level 10 and an Unbreakable tag set to true in the stack's m_41784_ tag. It also
                // gets three additive main-hand modifiers, all named Weapon modifier: 1024 on
                // f_22281_, 7 on f_22283_ and 2.2 on ENTITY_REACH.
                final ItemStack sword = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get());
                sword.m_41663_(Enchantments.f_44977_, 10);
                sword.m_41663_(Enchantments.f_44982_, 10);
                sword.m_41663_(Enchantments.f_44983_, 10);
                sword.m_41784_().m_128379_("Unbreakable", true);
                sword.m_41643_(Attributes.f_22281_, new AttributeModifier("Weapon modifier", 1024, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
                sword.m_41643_(Attributes.f_22283_, new AttributeModifier("Weapon modifier", 7, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
                sword.m_41643_(ForgeMod.ENTITY_REACH.get(), new AttributeModifier("Weapon modifier", 2.2, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);


                // These three fixed drops are added after the random ones, so in the drops list
                // they come after any mask or egg.
                this.addDrop(event, new ItemStack(Items.f_42393_));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.SWORD_TROPHY.get()));
                this.addDrop(event, sword);
            }
            if (event.isRecentlyHit() && (event.getEntity() instanceof ArmorGuardianEntity) && (event.getSource().m_7639_() instanceof Player) && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                // ArmorGuardianEntity rolls its egg at 10.5% and FLAWLESS_AJA at 15%, separately,
                // and always drops the three stacks that follow.
                if (Math.round(Math.random() * 100) <= 10) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_GUARDIAN_SPAWN_EGG.get()));
                }
                if (Math.round(Math.random() * 10) <= 1) {
                    this.addDrop(event, new ItemStack(HeavenBlockModItems.FLAWLESS_AJA.get()));
                }
                this.addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_GIFT.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.FULL_SET_OF_NETHERITE.get()));
                this.addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_TROPHY.get()));
            }
        }

        /**
         * Wraps the stack in an ItemEntity at the dead entity's m_20185_, m_20186_ and m_20189_
         * coordinates. It then calls m_32060_ on it and appends it to the event's drops list, the
         * same steps the Creeper block spells out inline.
         */
        private void addDrop(LivingDropsEvent event, ItemStack drop) {
            ItemEntity entityitem = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), drop);
            entityitem.m_32060_();
            event.getDrops().add(entityitem);
        }

    }

    /**
     * Player powers and spin training, driven by persistent boolean flags. Each power has a flag
     * in the player's persistent data and a key in a static list. The tick handler keeps the two
     * in step and applies a power only while its key is listed.
     */
    @Mod.EventBusSubscriber
    public static class JoJoReferencedEvents {

        /**
         * Returns true when either isUltimateLifeForm or isVampire is set, and false otherwise.
         */
        public static boolean canFly(final Player player) {
            if (player.getPersistentData().m_128471_("isUltimateLifeForm")) {
                return true;
            }
            if (player.getPersistentData().m_128471_("isVampire")) {
                return true;
            }
            return false;
        }

        /**
         * These lists are shared static state, written from both sides. A key is added on the
         * first tick its flag is seen and removed on the first tick it is not.
         */
        public static List<String> SpinUsers;
        public static List<String> Vampires;
        public static List<String> UltimateLifeForms;

        static {
            // synchronizedList makes each single add, remove or contains call atomic. The remove,
            // contains and add sequence in onPlayerAbilitiesUpdate is still made of separate
            // calls.
            JoJoReferencedEvents.SpinUsers = Collections.synchronizedList(new ArrayList<String>());
            JoJoReferencedEvents.Vampires = Collections.synchronizedList(new ArrayList<String>());
            JoJoReferencedEvents.UltimateLifeForms = Collections.synchronizedList(new ArrayList<String>());
        }

        /**
         * The key is the name from m_36316_, a colon, and the negation of the level's f_46443_
         * field. One name therefore maps to two keys, ending in :true or :false, and the lists
         * keep them apart.
         */
        public static String playerKey(final Player player) {
            return player.m_36316_().getName() + ":" + !player.m_9236_().f_46443_;
        }

        /**
         * Returns early when the level's m_5776_ is true or the tick phase is null. Players and
         * BattleBossEntity are skipped. Any other living entity with inSpinDamage set gets a fixed
         * sequence on each tick: two 5 tick effects, a hit of 25, f_19802_ zeroed, and m_6001_
         * with a y of -69. The flag is not cleared here, so the sequence repeats on every tick
         * while it stays true.
         */
        @SubscribeEvent
        public void onMobUpdate(final LivingEvent.LivingTickEvent event) {
            if (event.getEntity().m_9236_().m_5776_() || event.getPhase() == null) {
                return;
            }
            if (((!(event.getEntity() instanceof BattleBossEntity)) && (!(event.getEntity() instanceof Player)))) {
                if ((event.getEntity() instanceof LivingEntity)) {
                    LivingEntity entity = event.getEntity();
                    if (entity.getPersistentData().m_128471_("inSpinDamage")) {
                        entity.m_20331_(false);
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 5, 0, false, false));
                        entity.m_6469_(entity.m_9236_().m_269111_().m_287172_(), 25);
                        entity.m_6862_(false);
                        entity.f_19802_ = 0;
                        entity.m_6001_(0.0, -69.0, 0.0);
                    }
                }
                return;
            }
        }

        /**
         * Runs on each player tick at highest priority, with no side check. Order matters. Keys
         * whose flag is off are removed before any list is checked, so a cleared flag stops its
         * power on the same tick. A newly set flag only adds the key, so the power starts on the
         * next tick.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onPlayerAbilitiesUpdate(final TickEvent.PlayerTickEvent event) {
            final Player player = event.player;
            if (canFly(player)) {
                player.m_150110_().f_35936_ = true;
            }
            final String key = playerKey(player);
            // A power lasts only while its flag does, so a flag cleared elsewhere, or missing in
            // another world, takes the key out of its list.
            if (!player.getPersistentData().m_128471_("isUltimateLifeForm")) {
                JoJoReferencedEvents.UltimateLifeForms.remove(key);
            }
            if (!player.getPersistentData().m_128471_("isVampire")) {
                JoJoReferencedEvents.Vampires.remove(key);
            }
            if (!player.getPersistentData().m_128471_("isAdvancedGoldenSpinUser")) {
                JoJoReferencedEvents.SpinUsers.remove(key);
            }
            // idleTicks is raised once in each of the three list blocks. A player whose key is in
            // all three lists gains 3 per tick, so the 200 check below passes after about 67 ticks
            // instead of 200.
            if (JoJoReferencedEvents.UltimateLifeForms.contains(key)) {
                player.getPersistentData().m_128379_("isUltimateLifeForm", true);
                // ticksSinceCombat climbs only while recentlyHit is true. onEntityHurt sets that
                // flag when this player hits something, and onPlayerHurt clears it and zeroes both
                // counters.
                player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);
                if (player.getPersistentData().m_128471_("recentlyHit")) {
                    player.getPersistentData().m_128356_("ticksSinceCombat", player.getPersistentData().m_128454_("ticksSinceCombat") + 1);
                }
                // Each of the five attributes is raised to its floor of 60, 62, 0.62, 20 or 20
                // only when its m_22115_ reading is lower, so a higher value set elsewhere is
                // kept.
                if (player.m_21051_(Attributes.f_22276_).m_22115_() < 60) {
                    player.m_21051_(Attributes.f_22276_).m_22100_(60);
                }
                if (player.m_21051_(Attributes.f_22281_).m_22115_() < 62) {
                    player.m_21051_(Attributes.f_22281_).m_22100_(62);
                }
                if (player.m_21051_(Attributes.f_22278_).m_22115_() < 0.62) {
                    player.m_21051_(Attributes.f_22278_).m_22100_(0.62);
                }
                if (player.m_21051_(Attributes.f_22284_).m_22115_() < 20.0) {
                    player.m_21051_(Attributes.f_22284_).m_22100_(20.0);
                }
                if (player.m_21051_(Attributes.f_22285_).m_22115_() < 20.0) {
                    player.m_21051_(Attributes.f_22285_).m_22100_(20.0);
                }
                // Both checks apply f_19605_. After 200 ticks counted in ticksSinceCombat it gets
                // amplifier 1 for 150 ticks; after 200 idle ticks it gets amplifier 0 for 200
                // ticks.
                if (player.getPersistentData().m_128454_("ticksSinceCombat") > 200) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 150, 1, false, false));
                }
                if (player.getPersistentData().m_128454_("idleTicks") > 200) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
                }
                // These four effects last 5 ticks and are reapplied on every tick, so they run out
                // within 5 ticks of the key leaving the list.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 3, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 5, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
                player.m_252836_();
                player.m_20301_(300);
                // Runs only when f_19797_ is a multiple of 10, such as 10, 20 or 30, and applies a
                // 1 tick effect.
                if (player.f_19797_ % 10 == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 0, false, false));
                }
            } else if (player.getPersistentData().m_128471_("isUltimateLifeForm")) {
                JoJoReferencedEvents.UltimateLifeForms.add(key);
            }
            // A vampire that is also an ultimate life form skips the nested attribute and effect
            // work, so it keeps the ultimate floors. The idleTicks count, the flag write and the
            // test further below still run for it.
            if (JoJoReferencedEvents.Vampires.contains(key)) {
                player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);
                player.getPersistentData().m_128379_("isVampire", true);
                if (!player.getPersistentData().m_128471_("isUltimateLifeForm")) {
                    // The five-part test needs m_38702_ below 7, m_46461_ true, m_213856_ of at
                    // least 0.5, m_45527_ true at the player's position with m_20192_ added to y,
                    // and an empty stack in slot 3 of m_36052_. While it holds, the four
                    // attributes are capped at 20, 2, 0 and 0. Otherwise five attributes are
                    // floored at 30, 10, 0.3, 4 and 5, so a vampire moves between the two sets as
                    // the test changes.
                    if (player.m_36324_().m_38702_() < 7 && player.m_9236_().m_46461_() && !(player.m_213856_() < 0.5) && player.m_9236_().m_45527_(new BlockPos(player.m_20183_().m_123341_(), (int) (player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())) && player.m_150109_().m_36052_(3).m_41619_()) {
                        if (player.m_21051_(Attributes.f_22276_).m_22115_() > 20) {
                            player.m_21051_(Attributes.f_22276_).m_22100_(20.0);
                        }
                        if (player.m_21051_(Attributes.f_22281_).m_22115_() > 2) {
                            player.m_21051_(Attributes.f_22281_).m_22100_(2.0);
                        }
                        if (player.m_21051_(Attributes.f_22284_).m_22115_() > 0.0) {
                            player.m_21051_(Attributes.f_22284_).m_22100_(0.0);
                        }
                        if (player.m_21051_(Attributes.f_22285_).m_22115_() > 0.0) {
                            player.m_21051_(Attributes.f_22285_).m_22100_(0.0);
                        }
                    } else {
                        if (player.m_21051_(Attributes.f_22276_).m_22115_() < 30) {
                            player.m_21051_(Attributes.f_22276_).m_22100_(30.0);
                        }
                        if (player.m_21051_(Attributes.f_22281_).m_22115_() < 10) {
                            player.m_21051_(Attributes.f_22281_).m_22100_(10.0);
                        }
                        if (player.m_21051_(Attributes.f_22278_).m_22115_() < 0.3) {
                            player.m_21051_(Attributes.f_22278_).m_22100_(0.3);
                        }
                        if (player.m_21051_(Attributes.f_22284_).m_22115_() < 4.0) {
                            player.m_21051_(Attributes.f_22284_).m_22100_(4.0);
                        }
                        if (player.m_21051_(Attributes.f_22285_).m_22115_() < 5.0) {
                            player.m_21051_(Attributes.f_22285_).m_22100_(5.0);
                        }
                    }
                    // Runs on every vampire tick for a player without isUltimateLifeForm, with
                    // amplifier 27 for 200 ticks, whether or not the test above held.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 27));
                    // Uses the same test as above, without the m_38702_ term and with m_213856_
                    // strictly above 0.5. When it holds, five effects are removed and m_20254_(8)
                    // is called on each tick.
                    if (player.m_9236_().m_46461_() && player.m_213856_() > 0.5 && player.m_9236_().m_45527_(new BlockPos(player.m_20183_().m_123341_(), (int) (player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())) && player.m_150109_().m_36052_(3).m_41619_()) {
                        player.m_21195_(MobEffects.f_19605_);
                        player.m_21195_(MobEffects.f_19598_);
                        player.m_21195_(MobEffects.f_19611_);
                        player.m_21195_(MobEffects.f_19606_);
                        player.m_21195_(MobEffects.f_19603_);
                        player.m_20254_(8);
                    }
                }
                // This negates the sun exposure test above, so a vampire tick never runs both
                // this block and the removals there.
                if (!player.m_9236_().m_46461_() || player.m_213856_() < 0.5 || !player.m_9236_().m_45527_(new BlockPos(player.m_20183_().m_123341_(), (int) (player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())) || !player.m_150109_().m_36052_(3).m_41619_()) {
                    // When the test above does not hold, m_38702_ decides. At 7 or more, the
                    // vampire gets its effects, plus m_20301_(900) when m_20069_ is false. Below
                    // 7, six effects are removed instead. Unlike the block above, this part is not
                    // limited to players without isUltimateLifeForm.
                    if (player.m_36324_().m_38702_() >= 7) {
                        if (player.getPersistentData().m_128454_("idleTicks") > 300) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
                        }
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 1, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 0, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
                        if (!player.m_20069_()) {
                            player.m_20301_(900);
                        }
                    } else {
                        player.m_21195_(MobEffects.f_19605_);
                        player.m_21195_(MobEffects.f_19598_);
                        player.m_21195_(MobEffects.f_19611_);
                        player.m_21195_(MobEffects.f_19606_);
                        player.m_21195_(MobEffects.f_19603_);
                        player.m_21195_(MobEffects.f_19596_);
                    }
                }
            } else if (player.getPersistentData().m_128471_("isVampire")) {
                JoJoReferencedEvents.Vampires.add(key);
            }
            // The spin floors of 24 and 3, and the spin effects, apply only to players without the
            // other two flags. A spin user with either flag still has idleTicks counted and the
            // flag rewritten. With an m_21223_ reading of 5 or more, three 5 tick effects are
            // applied; below 5, three effects are removed instead.
            if (JoJoReferencedEvents.SpinUsers.contains(key)) {
                player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1);
                player.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);
                if (!player.getPersistentData().m_128471_("isUltimateLifeForm") && !player.getPersistentData().m_128471_("isVampire")) {
                    if (player.m_21051_(Attributes.f_22276_).m_22115_() < 24) {
                        player.m_21051_(Attributes.f_22276_).m_22100_(24.0);
                    }
                    if (player.m_21051_(Attributes.f_22281_).m_22115_() < 3) {
                        player.m_21051_(Attributes.f_22281_).m_22100_(3.0);
                    }
                    if (player.m_21223_() >= 5.0f) {
                        if (player.getPersistentData().m_128454_("idleTicks") > 350) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
                        }
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 0, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 5, 1, false, false));
                    } else {
                        player.m_21195_(MobEffects.f_19605_);
                        player.m_21195_(MobEffects.f_19598_);
                        player.m_21195_(MobEffects.f_19611_);
                    }
                }
            } else if (player.getPersistentData().m_128471_("isAdvancedGoldenSpinUser")) {
                JoJoReferencedEvents.SpinUsers.add(key);
            }
            // This applies when HEBIUM_BALL is in either hand, the spin flag is off, ringOn is
            // false and the ultimate armor check fails. Then f_19802_ is zeroed, f_22278_ is set
            // to exactly 1.0 rather than floored, and m_6469_ is called for 0.5, on every tick.
            if ((player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get() || player.m_21206_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get()) && !player.getPersistentData().m_128471_("isAdvancedGoldenSpinUser") && !ObaHebiumRingItem.ObaHebun.ringOn(player) && !HebiumItem.abilityHandler.isInUltimateArmor(player)) {
                player.f_19802_ = 0;
                player.m_21051_(Attributes.f_22278_).m_22100_(1.0);
                player.m_6469_(player.m_9236_().m_269111_().m_287172_(), 0.5f);
            }
        }

        /**
         * A Wolf or Villager death gives one BLOOD_DROPLET only with a Player killer,
         * isRecentlyHit and the f_46135_ rule. Zombie drops need only the rule, with no player or
         * recent hit check.
         */
        @SubscribeEvent
        public void onLivingDrops(final LivingDropsEvent event) {
            if ((event.getSource().m_7639_() instanceof Player) && ((event.isRecentlyHit() && (event.getEntity() instanceof Wolf)) || (event.isRecentlyHit() && (event.getEntity() instanceof Villager))) && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.BLOOD_DROPLET.get(), 1));
                itemEntity.m_32060_();
                event.getDrops().add(itemEntity);
            }
            if ((event.getEntity() instanceof Zombie)) {
                if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    // round(r*10) <= 3 holds while r*10 is below 3.5, so ROKAKAKA has a 35%
                    // chance, rolled apart from the mask rolls.
                    if (Math.round(Math.random() * 10) <= 3) {
                        final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.ROKAKAKA.get(), 1));
                        itemEntity.m_32060_();
                        event.getDrops().add(itemEntity);
                    }
                    // round(r*10000) <= 4 holds while r*10000 is below 4.5, about a 0.045% chance.
                    // Only when this roll fails do STONE_MASK and FLAWLESS_AJA each get their own
                    // 2.5% roll, so the rare mask never drops together with them.
                    if (Math.round(Math.random() * 10000) <= 4) {
                        final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
                        itemEntity.m_32060_();
                        event.getDrops().add(itemEntity);
                    } else {
                        if (Math.round(Math.random() * 100) <= 2) {
                            final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.STONE_MASK.get(), 1));
                            itemEntity.m_32060_();
                            event.getDrops().add(itemEntity);
                        }

                        if (Math.round(Math.random() * 100) <= 2) {
                            final ItemEntity itemEntity = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.FLAWLESS_AJA.get(), 1));
                            itemEntity.m_32060_();
                            event.getDrops().add(itemEntity);
                        }
                    }
                }
            }
        }

        /**
         * Moves a player from learningSpin to amateurSpinUser. Every term must hold at once:
         * f_42521_ in the main hand, m_20142_ true, a clicked block in the minecraft:leaves tag,
         * the learningSpin flag, four fixed items in slots 3 down to 0 of m_36052_, and m_36063_
         * finding an f_50050_ stack.
         */
        @SubscribeEvent
        public void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
            if (event.getItemStack().m_41619_()) {
                return;
            }
            final Player p = event.getEntity();
            final Level world = event.getLevel();
            final BlockPos pos = event.getPos();
            final BlockState state = world.m_8055_(pos);
            if (p.m_21205_().m_41720_() == Items.f_42521_ && p.m_20142_() && state.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))) && p.getPersistentData().m_128471_("learningSpin") && p.m_150109_().m_36052_(3).m_41720_() == Items.f_42476_ && p.m_150109_().m_36052_(2).m_41720_() == Items.f_42477_ && p.m_150109_().m_36052_(1).m_41720_() == Items.f_42478_ && p.m_150109_().m_36052_(0).m_41720_() == Items.f_42479_ && p.m_150109_().m_36063_(new ItemStack(Blocks.f_50050_))) {
                p.getPersistentData().m_128379_("amateurSpinUser", true);
            }
        }

        /**
         * Three checks run in order on one right click. In the first, HEBIUM_BALL in the main hand
         * causes a hit chosen by the highest training flag, then a return: averageSpinUser 7,
         * amateurSpinUser 19, learningSpin 30. A player with none of these flags is hit for
         * Integer.MAX_VALUE, about 2.1e9 as a float, and the method goes on to the next checks.
         */
        @SubscribeEvent
        public void onRightClick(final PlayerInteractEvent.RightClickItem event) {
            if (event.getItemStack().m_41619_()) {
                return;
            }
            final Player p = event.getEntity();
            if (p.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get() && !p.getPersistentData().m_128471_("isAdvancedGoldenSpinUser") && !ObaHebiumRingItem.ObaHebun.ringOn(p)) {
                // The more advanced the spin training, the less damage holding the ball deals
                if (p.getPersistentData().m_128471_("averageSpinUser")) {
                    p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 7);
                    return;
                }
                if (p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser")) {
                    p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 19);
                    return;
                }
                if (p.getPersistentData().m_128471_("learningSpin") && !p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser")) {
                    p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 30);
                    return;
                }
                p.m_6469_(p.m_9236_().m_269111_().m_287172_(), Integer.MAX_VALUE);
            }
            // Sets averageSpinUser when the main hand holds f_42452_, m_20142_ is true and the
            // player is an amateurSpinUser. It also needs f_19596_ among the effects from m_21220_
            // with m_19564_ above 0. Several matches just write the same flag again.
            if (p.m_21205_().m_41720_() == Items.f_42452_ && p.m_20142_() && p.getPersistentData().m_128471_("amateurSpinUser")) {
                final Collection<MobEffectInstance> effects = p.m_21220_();
                for (final MobEffectInstance effect : effects) {
                    if (effect.m_19544_() == MobEffects.f_19596_ && effect.m_19564_() > 0) {
                        p.getPersistentData().m_128379_("averageSpinUser", true);
                    }
                }
            }
            // The first training step: f_42521_ in hand with m_20142_ true sets learningSpin,
            // which onRightClickBlock needs before it grants amateurSpinUser.
            if (p.m_21205_().m_41720_() == Items.f_42521_ && p.m_20142_()) {
                p.getPersistentData().m_128379_("learningSpin", true);
            }
        }

        /**
         * Any hurt to a player zeroes idleTicks and ticksSinceCombat and sets recentlyHit to
         * false, so the f_19605_ checks in the tick handler count again from 0.
         */
        @SubscribeEvent
        public void onPlayerHurt(final LivingHurtEvent event) {
            if (!(event.getEntity() instanceof Player)) {
                return;
            }
            final Player player = (Player) event.getEntity();
            player.getPersistentData().m_128379_("recentlyHit", false);
            player.getPersistentData().m_128356_("idleTicks", 0);
            player.getPersistentData().m_128356_("ticksSinceCombat", 0);
        }

        /**
         * Reacts when the direct source from m_7640_ is a Player, whatever kind of living entity
         * the victim is. It sets that player's recentlyHit to true, which makes the tick handler
         * count ticksSinceCombat. With an empty main hand and an m_21223_ reading above 1, a
         * listed ultimate life form gains 10 on that reading, 7 on m_38702_ and 20 on m_38722_
         * from any hit.
         */
        @SubscribeEvent
        public void onEntityHurt(final LivingHurtEvent event) {
            if (!(event.getEntity() instanceof LivingEntity)) {
                return;
            }
            final LivingEntity entity = event.getEntity();
            if ((event.getSource().m_7640_() instanceof Player)) {
                final Player player = (Player) event.getSource().m_7640_();
                final String key = playerKey(player);
                player.getPersistentData().m_128379_("recentlyHit", true);
                if (player.m_21205_().m_41619_()) {
                    if (JoJoReferencedEvents.UltimateLifeForms.contains(key) && player.m_21223_() > 1.0f) {
                        player.m_21153_(player.m_21223_() + 10.0f);
                        player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 7);
                        player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20.0f);
                        player.getPersistentData().m_128356_("idleTicks", 0);
                    }
                    // A vampire gains 3, 3 and 20 only when the victim is an Animal, but idleTicks
                    // is reset on any bare-hand hit. A player in both lists runs both gains, one
                    // after the other.
                    if (JoJoReferencedEvents.Vampires.contains(key) && player.m_21223_() > 1.0f) {
                        if ((entity instanceof Animal)) {
                            player.m_21153_(player.m_21223_() + 3.0f);
                            player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 3);
                            player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20.0f);
                        }
                        player.getPersistentData().m_128356_("idleTicks", 0);
                    }
                }
            }
        }

    }

    @Mod.EventBusSubscriber
    public static class ForgeBusEvents {

        @SubscribeEvent
        public static void serverLoad(final ServerStartingEvent event) {
        }

        @SubscribeEvent
        public static void clientLoad(final FMLClientSetupEvent event) {
        }

    }
}
