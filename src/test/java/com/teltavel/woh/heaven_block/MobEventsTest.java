/*
 * Runs the mod's combat and loot handlers inside the Game harness and checks what they leave:
 * health, max health, effects, logged damage amounts and dropped items. Helpers set up a level at
 * a given difficulty, spawn a boss, guardian, zombie or player, fire one hit, kill or death, and
 * return the result, while LOWEST-priority listeners copy the events of the one watched entity
 * into LOG. LOG and watched are static and shared, so the tests assume one runs at a time.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.HeavenBlockModItems.*;
import static net.minecraft.world.Difficulty.EASY;
import static net.minecraft.world.Difficulty.HARD;
import static net.minecraft.world.Difficulty.NORMAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.Test;

class MobEventsTest {
    /**
     * Entity factories for Game.spawn; every call builds a new entity in the level passed in.
     */
    private static final Function<Level, BattleBossEntity> BOSS = l -> new BattleBossEntity(null, l);
    private static final Function<Level, BattleBossEntity> BABY_BOSS = l -> {
        BattleBossEntity boss = BOSS.apply(l);
        boss.setBaby(true);
        return boss;
    };
    private static final Function<Level, ToolBossEntity> TOOL_BOSS = l -> new ToolBossEntity(null, l);
    private static final Function<Level, SwordGuardianEntity> SWORD_GUARDIAN = l -> new SwordGuardianEntity(null, l);
    private static final Function<Level, ArmorGuardianEntity> ARMOR_GUARDIAN = l -> new ArmorGuardianEntity(null, l);
    /** The attacks, hurts and death of the watched entity, as the last listeners see them. */
    private static final List<String> LOG = new ArrayList<>();
    private static Entity watched;

    static {
        // Touching Game first runs its static block, so the mod's handlers are on the bus before
        // this class's listeners; the level is thrown away.
        Game.level(NORMAL);
        // Registering the class subscribes its static listeners. At LOWEST priority they see
        // amounts after the mod's handlers, and because they don't receive cancelled events, a
        // cancelled attack leaves no entry.
        MinecraftForge.EVENT_BUS.register(MobEventsTest.class);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onAttack(LivingAttackEvent event) {
        // The float prints as "7.0" or "Infinity", the forms used in the expected LOG lists.
        note(event.getEntity(), "attack " + event.getAmount());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent event) {
        note(event.getEntity(), "hurt " + event.getAmount());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        note(event.getEntity(), "death");
    }

    private static void note(Entity entity, String what) {
        if (entity == watched) {
            LOG.add(what);
        }
    }

    /**
     * Call it right before the step to compare; hitByBoss calls it after its setup hit of 11, so
     * that hurt stays out of LOG.
     */
    private static <T extends Entity> T watch(T entity) {
        watched = entity;
        LOG.clear();
        return entity;
    }

    private static BattleBossEntity boss(Level level, boolean baby) {
        return Game.spawn(level, baby ? BABY_BOSS : BOSS);
    }

    /**
     * Raises the max first and then the health, so health is not held at the old maximum;
     * maxHealth(boss, 1000) leaves 1000 of 1000.
     */
    private static void maxHealth(LivingEntity entity, float max) {
        entity.m_21051_(Attributes.f_22276_).m_22100_(max);
        entity.m_21153_(max);
    }

    private static Player armored(Difficulty difficulty, int pieces) {
        Player player = player(difficulty);
        // Pieces go on helmet first, so pieces = 3 leaves the feet empty and 4 is the full Hebium
        // set.
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        Item[] armor = {HEBIUM_HELMET.get(), HEBIUM_CHESTPLATE.get(), HEBIUM_LEGGINGS.get(), HEBIUM_BOOTS.get()};
        for (int i = 0; i < pieces; i++) {
            player.m_8061_(slots[i], new ItemStack(armor[i]));
        }
        return player;
    }

    private static Player ringed(boolean activate, boolean keep) {
        Player player = player(NORMAL);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(OBA_HEBIUM_RING.get()));
        // Using the ring from the main hand is what activates it; with activate false, the player
        // only carries it.
        if (activate) {
            player.useItem(InteractionHand.MAIN_HAND);
        }
        if (!keep) {
            // Emptying the hand removes the only ring, so ringed(true, false) is an activated
            // player who no longer carries one.
            player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }
        return player;
    }

    /**
     * Returns what a boss gains when a fresh player dies to the boss's mobAttack source: health
     * after minus health before, so 501 rising to 551 gives 50.
     */
    private static float healAfterKill(Difficulty difficulty, boolean baby, float health, boolean day) {
        Level level = Game.level(difficulty);
        level.setDay(day);
        BattleBossEntity boss = boss(level, baby);
        maxHealth(boss, 1000);
        boss.m_21153_(health);
        Game.player(level).m_6667_(level.m_269111_().mobAttack(boss));
        return boss.m_21223_() - health;
    }

    private static Player player(Difficulty difficulty) {
        return Game.player(Game.level(difficulty));
    }

    /** The player was just hurt by 11, so the boss's hit and the 7 and 11 of onPlayerBeingAttacked2 are refused. */
    private static Player hitByBoss(Player player, boolean baby, long skipper) {
        player.m_6469_(player.m_269291_().m_287172_(), 11);
        // Max and health go to 40 after the setup hit; a protected player still shows this 40 in
        // bossOutcome.
        maxHealth(watch(player), 40);
        player.m_7911_(4);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0));
        BattleBossEntity boss = boss(player.m_9236_(), baby);
        // Read from the boss's persistent data: 915 still lets the closing attack of 2 through,
        // while 916 stops it.
        boss.getPersistentData().m_128356_("damageSkipper", skipper);
        boss.doHurtTarget(player);
        return player;
    }

    /** [health after hitByBoss, health of a boss at 1 (max 20) that kills the player]. */
    private static List<Float> bossOutcome(Player player) {
        float health = hitByBoss(player, false, 0).m_21223_();
        // A second, fresh boss at health 1 does the kill, so its health shows only the kill's
        // gain: 20, its max, after an unprotected death, and 1 after a protected one.
        BattleBossEntity boss = boss(player.m_9236_(), false);
        boss.m_21153_(1);
        player.m_6667_(boss.m_269291_().mobAttack(boss));
        return List.of(health, boss.m_21223_());
    }

    private static Zombie zombieHitByBoss(Difficulty difficulty, boolean baby, boolean invulnerable) {
        Level level = Game.level(difficulty);
        Zombie zombie = watch(Game.spawn(level, Zombie::new));
        maxHealth(zombie, 1000);
        zombie.m_7911_(5);
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0));
        // With true, the NORMAL hit of 2 logs an attack but no hurt, and only an adult HARD boss's
        // extra infinite hit gets through.
        zombie.m_20331_(invulnerable);
        boss(level, baby).doHurtTarget(zombie);
        return zombie;
    }

    private static Player playerHitBy(Player player, Function<Level, ? extends Monster> mob) {
        // Adds the effect that the tests expect HARD to strip and NORMAL to keep.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0));
        Game.spawn(player.m_9236_(), mob).doHurtTarget(watch(player));
        return player;
    }

    private static List<Item> except(List<Item> drops, Item... random) {
        // Removes every copy of drops that may or may not appear, so the rest compares exactly and
        // in order.
        return drops.stream().filter(item -> !List.of(random).contains(item)).toList();
    }

    private static List<Item> drops(Function<Level, ? extends LivingEntity> mob, boolean byPlayer, boolean loot) {
        Level level = Game.level(NORMAL);
        // False turns off this level's loot rule; the tests expect no items at all then.
        level.m_46469_().set(GameRules.f_46135_, loot);
        LivingEntity dead = Game.spawn(level, mob);
        // Only the player attack source names a killer; with the other source, no drops are
        // expected.
        dead.m_6667_(byPlayer ? level.m_269111_().playerAttack(Game.player(level)) : level.m_269111_().m_287172_());
        return Game.drops(dead);
    }

    /** The heal of a boss at 1 (max 1000, attack 30) whose own hit kills the player. */
    private static float healAfterHit(Player player) {
        BattleBossEntity boss = boss(player.m_9236_(), false);
        maxHealth(boss, 1000);
        boss.m_21153_(1);
        // Attack 30 against a fresh player's 20; the assert below checks for a death even in the
        // cases that gain 0.
        boss.m_21051_(Attributes.f_22281_).m_22100_(30);
        boss.doHurtTarget(player);
        assertFalse(player.m_6084_());
        return boss.m_21223_() - 1;
    }

    @Test
    void battleBossHealsWhenItKillsAPlayer() {
        assertEquals(500, healAfterKill(HARD, false, 1, true));
        assertEquals(100, healAfterHit(player(NORMAL)));
        // Full Hebium armor still ends with a dead player but gives no gain, against 100 for a
        // bare player.
        assertEquals(0, healAfterHit(armored(NORMAL, 4)));
        // zeroed by the boss's rules before its hit: the hit finds the player dead and kills nobody
        Player weak = player(NORMAL);
        weak.m_21153_(3);
        assertEquals(0, healAfterHit(weak));
    }

    @Test
    void healDependsOnDifficultyBabyHalfHealthAndNight() {
        // HARD gives 500 to baby or adult; NORMAL gives 100 to an adult and 0 to a baby. EASY
        // gives 50 only to an adult at night above half of 1000: 501 gains, but 500, daytime or a
        // baby do not.
        assertEquals(500, healAfterKill(HARD, true, 1, true));
        assertEquals(100, healAfterKill(NORMAL, false, 1, true));
        assertEquals(0, healAfterKill(NORMAL, true, 1, true));
        assertEquals(50, healAfterKill(EASY, false, 501, false));
        assertEquals(0, healAfterKill(EASY, false, 500, false));
        assertEquals(0, healAfterKill(EASY, false, 501, true));
        assertEquals(0, healAfterKill(EASY, true, 501, false));
    }

    @Test
    void battleBossWithersAndZeroesOtherMobs() {
        Zombie zombie = zombieHitByBoss(NORMAL, false, false);
        // The 2 lands after the 200 and the death follows, yet health is 0, not 1000 - 202 = 798.
        assertEquals(List.of("attack 200.0", "hurt 200.0", "attack 2.0", "hurt 2.0", "death"), LOG);
        assertEquals(0, zombie.m_21223_());
        MobEffectInstance wither = zombie.m_21124_(MobEffects.f_19615_);
        // Only the wither instance is left: the effect added in zombieHitByBoss is gone, and
        // wither's two values are 200 and 2.
        assertEquals(List.of(wither), List.copyOf(zombie.m_21220_()));
        assertEquals(List.of(200, 2), List.of(wither.m_19557_(), wither.m_19564_()));
        assertEquals(200, zombie.m_20094_());
    }

    @Test
    void extraHitOnInvulnerableMobsAndHardAdultBossKills() {
        Zombie normal = zombieHitByBoss(NORMAL, false, true);
        // Invulnerable on NORMAL: the 2 logs no hurt, health is 1000 - 200 = 800, and the value
        // set to 5 reads 0.
        assertEquals(List.of("attack 200.0", "hurt 200.0", "attack 2.0"), LOG);
        assertEquals(List.of(800f, 0f), List.of(normal.m_21223_(), normal.m_6103_()));
        assertFalse(normal.m_21023_(MobEffects.f_19596_));
        assertTrue(normal.m_21023_(MobEffects.f_19615_));
        assertEquals(200, normal.m_20094_());
        Zombie hard = zombieHitByBoss(HARD, false, true);
        // On HARD, an adult adds an infinite hit between the 200 and the 2, which kills; a HARD
        // baby still leaves 800.
        assertEquals(List.of("attack 200.0", "hurt 200.0", "attack Infinity", "hurt Infinity", "death", "attack 2.0"), LOG);
        assertEquals(0, hard.m_21223_());
        assertEquals(800, zombieHitByBoss(HARD, true, true).m_21223_());
    }

    @Test
    void hardMakesBattleBossHitsInfiniteAndToolBossHitsDouble() {
        zombieHitByBoss(HARD, true, false);
        // A HARD baby's 2 is logged as an attack of 2.0 but a hurt of Infinity, so the amount
        // changes between the two events.
        assertEquals(List.of("attack 200.0", "hurt 200.0", "attack 2.0", "hurt Infinity", "death"), LOG);
        for (Difficulty difficulty : List.of(HARD, NORMAL)) {
            Level level = Game.level(difficulty);
            Zombie zombie = Game.spawn(level, Zombie::new);
            maxHealth(zombie, 40);
            ToolBossEntity boss = Game.spawn(level, TOOL_BOSS);
            boss.m_21051_(Attributes.f_22281_).m_22100_(3);
            boss.doHurtTarget(zombie);
            // Attack 3 against 40: NORMAL leaves 40 - 3 = 37, while HARD doubles the hit to 6 and
            // leaves 34.
            assertEquals(difficulty == HARD ? 34 : 37, zombie.m_21223_());
        }
    }

    @Test
    void battleBossCutsAnUnprotectedPlayer() {
        Player player = hitByBoss(player(NORMAL), false, 0);
        // Max, raised to 40 in hitByBoss, is expected back at 20, health at 20 - 4 = 16, and the
        // added effect stays.
        assertEquals(List.of(16f, 20f, 0f), List.of(player.m_21223_(), player.m_21233_(), player.m_6103_()));
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void babyBossOnlyCapsAndHardClearsBurnsAndKills() {
        Player baby = hitByBoss(player(NORMAL), true, 0);
        // A baby brings health and max down to 20 but cuts nothing beyond that.
        assertEquals(List.of(20f, 20f, 0f), List.of(baby.m_21223_(), baby.m_21233_(), baby.m_6103_()));
        // HARD's cut of 12 is followed by onPlayerBeingAttacked2's infinite hit
        Player hard = hitByBoss(player(HARD), false, 0);
        assertEquals(0, hard.m_21223_());
        assertFalse(hard.m_21023_(MobEffects.f_19596_));
        assertEquals(200, hard.m_20094_());
    }

    @Test
    void damageSkipperFrom916CancelsTheBossHit() {
        hitByBoss(player(HARD), false, 915);
        // With 915, the closing attack of 2 is still the last entry.
        assertEquals("attack 2.0", LOG.get(LOG.size() - 1));
        hitByBoss(player(HARD), false, 916);
        assertFalse(LOG.contains("attack 2.0"));
        // Full armor on HARD does not stop the infinite hit; the 7 and 11 after the death log
        // attacks only.
        assertEquals(0, hitByBoss(armored(HARD, 4), false, 916).m_21223_());
        assertEquals(List.of("attack Infinity", "hurt Infinity", "death", "attack 7.0", "attack 11.0"), LOG);
    }

    @Test
    void guardiansAndBossesHitEveryPlayerAgain() {
        // A fresh player starts at 20; either guardian leaves 14, and the tool boss leaves 10 with
        // the effect kept.
        assertEquals(14, playerHitBy(player(NORMAL), SWORD_GUARDIAN).m_21223_());
        assertEquals(14, playerHitBy(player(NORMAL), ARMOR_GUARDIAN).m_21223_());
        Player tooled = playerHitBy(player(NORMAL), TOOL_BOSS);
        assertEquals(10, tooled.m_21223_());
        assertTrue(tooled.m_21023_(MobEffects.f_19606_));
        // the adult's 11 lands by its excess over the 7 just dealt, after the boss's cut of 4
        assertEquals(5, playerHitBy(player(NORMAL), BOSS).m_21223_());
        // 20 - 7 - 4 (the 11's excess) - 4 (the cut) = 5; the closing 2 logs no hurt.
        assertEquals(List.of("attack 7.0", "hurt 7.0", "attack 11.0", "hurt 4.0", "attack 2.0"), LOG);
        // A baby makes no hit of 11: only the 7 lands, leaving 20 - 7 = 13.
        assertEquals(13, playerHitBy(armored(NORMAL, 4), BABY_BOSS).m_21223_());
        assertEquals(List.of("attack 7.0", "hurt 7.0", "attack 2.0"), LOG);
    }

    @Test
    void hardStripsResistanceAndBattleBossKillsProtectedPlayers() {
        Player tooled = playerHitBy(player(HARD), TOOL_BOSS);
        assertEquals(10, tooled.m_21223_());
        assertFalse(tooled.m_21023_(MobEffects.f_19606_));
        Player armored = playerHitBy(armored(HARD, 4), BOSS);
        // The adult's infinite hit comes first and kills; every later hit logs an attack only.
        assertEquals(List.of("attack Infinity", "hurt Infinity", "death", "attack 7.0", "attack 11.0", "attack 2.0"), LOG);
        assertEquals(0, armored.m_21223_());
        assertFalse(armored.m_21023_(MobEffects.f_19606_));
    }

    @Test
    void activatedRingOrFullHebiumArmorProtects() {
        // Either protection keeps the player at the 40 set in hitByBoss and leaves the killing
        // boss at 1.
        assertEquals(List.of(40f, 1f), bossOutcome(ringed(true, true)));
        assertEquals(List.of(40f, 1f), bossOutcome(armored(NORMAL, 4)));
    }

    @Test
    void idleRingDroppedRingOrPartialArmorDoNotProtect() {
        // A never-used ring, a used ring no longer carried, or three pieces each give the
        // unprotected 16 and 20.
        assertEquals(List.of(16f, 20f), bossOutcome(ringed(false, true)));
        assertEquals(List.of(16f, 20f), bossOutcome(ringed(true, false)));
        assertEquals(List.of(16f, 20f), bossOutcome(armored(NORMAL, 3)));
    }

    @Test
    void battleBossDropsHebiumGear() {
        // Compared as an ordered list; only the spawn egg, which may or may not drop, is removed.
        assertEquals(List.of(HEBIUM_SWORD.get(), HEBIUM_HELMET.get(), HEBIUM_CHESTPLATE.get(), HEBIUM_LEGGINGS.get(),
                HEBIUM_BOOTS.get(), HEBIUM_BALL.get()), except(drops(BOSS, true, true), BATTLE_BOSS_SPAWN_EGG.get()));
    }

    @Test
    void toolBossDropsExactlyOneTool() {
        Set<Item> seen = new HashSet<>();
        // Each of 200 kills must leave exactly one tool once the stick and egg are removed, and
        // together they must show axe, pickaxe and shovel but never the hoe.
        for (int i = 0; i < 200; i++) {
            List<Item> tool = except(drops(TOOL_BOSS, true, true), SUPREME_STICK.get(), TOOL_BOSS_SPAWN_EGG.get());
            assertEquals(1, tool.size());
            seen.addAll(tool);
        }
        assertEquals(Set.of(HEBIUM_AXE.get(), HEBIUM_PICKAXE.get(), HEBIUM_SHOVEL.get()), seen);
    }

    @Test
    void swordGuardianDropsTheWitherizedSword() {
        Level level = Game.level(NORMAL);
        SwordGuardianEntity guardian = Game.spawn(level, SWORD_GUARDIAN);
        guardian.m_6667_(level.m_269111_().playerAttack(Game.player(level)));
        // With the mask and egg removed, Items.f_42393_, the trophy and the sword must follow in
        // this order.
        assertEquals(List.of(Items.f_42393_, SWORD_TROPHY.get(), WITHERIZED_DIAMOND_SWORD.get()),
                except(Game.drops(guardian), STONE_MASK.get(), SWORD_GUARDIAN_SPAWN_EGG.get()));
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, guardian.m_20191_());
        // Takes the last raw drop as the sword, expected with three enchantments at 10, the
        // Unbreakable tag and one main-hand attack modifier of 1024.
        ItemStack sword = drops.get(drops.size() - 1).m_32055_();
        assertEquals(Map.of(Enchantments.f_44977_, 10, Enchantments.f_44982_, 10, Enchantments.f_44983_, 10),
                sword.getAllEnchantments());
        assertTrue(sword.m_41783_().m_128471_("Unbreakable"));
        assertEquals(List.of(1024.0), sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream()
                .map(AttributeModifier::m_22218_).toList());
    }

    @Test
    void armorGuardianDropsArmorRewards() {
        assertEquals(List.of(ARMOR_GIFT.get(), FULL_SET_OF_NETHERITE.get(), ARMOR_TROPHY.get()),
                except(drops(ARMOR_GUARDIAN, true, true), ARMOR_GUARDIAN_SPAWN_EGG.get(), FLAWLESS_AJA.get()));
    }

    @Test
    void creepersKilledByPlayersDropOnlyTheRecord() {
        Set<Item> drops = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            // The union over 300 kills must be just the record: it shows up at least once, and
            // nothing else ever does.
            drops.addAll(drops(Creeper::new, true, true));
        }
        assertEquals(Set.of(RECORD_A_DU_ANH_SANG.get()), drops);
    }

    @Test
    void noDropsWithoutPlayerKillOrMobLoot() {
        for (Function<Level, ? extends LivingEntity> mob
                : List.<Function<Level, ? extends LivingEntity>>of(BOSS, TOOL_BOSS, SWORD_GUARDIAN, ARMOR_GUARDIAN, Creeper::new)) {
            // 300 runs per mob for each case, so a drop that shows up even once fails.
            for (int i = 0; i < 300; i++) {
                assertEquals(List.of(), drops(mob, false, true));
                assertEquals(List.of(), drops(mob, true, false));
            }
        }
    }
}
