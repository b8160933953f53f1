/*
 * Checks the mod's player powers and the items that grant, train or remove them. Each test gives
 * players persistent-data flags or items in a fresh level, then ticks the level or uses an item.
 * It then compares attribute bases, effect amplifiers, flags, health and drops with expected
 * lists. Every player helper spawns into the one level held by the test instance, and ticking goes
 * through that level, so entities made earlier in a test are ticked again whenever a later one is.
 * Expected lists follow the order of BUFFS and ATTRIBUTES, with -1 for a missing effect.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.CustomEventAndUtils.JoJoReferencedEvents.*;
import static com.teltavel.woh.heaven_block.init.HeavenBlockModItems.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/**
 * JUnit's default lifecycle makes a new instance for each test method, so each test gets its own
 * level and nothing set in one test reaches another.
 */
class PowersTest {
    /** Regeneration, haste, night vision, resistance, jump boost, speed. */
    private static final MobEffect[] BUFFS = {MobEffects.f_19605_, MobEffects.f_19598_, MobEffects.f_19611_,
            MobEffects.f_19606_, MobEffects.f_19603_, MobEffects.f_19596_};
    /** Max health, attack damage, knockback resistance, armor, armor toughness. */
    private static final Attribute[] ATTRIBUTES = {Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22278_,
            Attributes.f_22284_, Attributes.f_22285_};
    /**
     * What amps returns when none of the six BUFFS is present.
     */
    private static final List<Integer> NO_BUFFS = List.of(-1, -1, -1, -1, -1, -1);
    /**
     * Attribute bases, in ATTRIBUTES order, that a vampire out of the sun ends with, reached from
     * a fresh player's bases of 20, 1, 0, 0 and 0.
     */
    private static final List<Double> VAMPIRE = List.of(30.0, 10.0, 0.3, 4.0, 5.0);
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    private final Level level = Game.level(Difficulty.NORMAL);

    /**
     * Spawns a player into this test's level and stores each given name as a true flag, so
     * player("isVampire") starts as a vampire; with no names it is a plain player.
     */
    private Player player(String... flags) {
        Player p = Game.player(level);
        Arrays.stream(flags).forEach(f -> data(p).m_128379_(f, true));
        return p;
    }

    private static CompoundTag data(LivingEntity e) {
        return e.getPersistentData();
    }

    /**
     * Reads a flag as a boolean; the check on the second world's player shows that a key never
     * written reads as false.
     */
    private static boolean flag(Player p, String key) {
        return data(p).m_128471_(key);
    }

    /** Game ticks of the player's level: every entity in it ticks. */
    private static Player tick(Player p, int times) {
        // Advancing the level rather than the player means every entity spawned in it so far also
        // advances, which several tests rely on when they read one player after ticking another.
        for (int i = 0; i < times; i++) {
            p.m_9236_().tick();
        }
        return p;
    }

    /**
     * Replaces whatever the slot held and returns the player, so equip calls can be chained.
     */
    private static Player hold(Player p, EquipmentSlot slot, Item item) {
        p.m_8061_(slot, new ItemStack(item));
        return p;
    }

    /**
     * Needs at least four items, taken head to feet in the order of slots; a shorter array throws
     * on the missing index.
     */
    private static void dress(Player p, Item... headToFeet) {
        EquipmentSlot[] slots = {HEAD, CHEST, LEGS, FEET};
        for (int i = 0; i < 4; i++) {
            hold(p, slots[i], headToFeet[i]);
        }
    }

    private static void use(Player p) {
        p.useItem(InteractionHand.MAIN_HAND);
    }

    /**
     * Gives base values only, in ATTRIBUTES order, so a five-element expected list compares
     * directly.
     */
    private static List<Double> bases(LivingEntity e) {
        return Arrays.stream(ATTRIBUTES).map(a -> e.m_21051_(a).m_22115_()).toList();
    }

    /**
     * Reads the first five values in ATTRIBUTES order; fewer than five throws.
     */
    private static void setBases(LivingEntity e, double... values) {
        for (int i = 0; i < 5; i++) {
            e.m_21051_(ATTRIBUTES[i]).m_22100_(values[i]);
        }
    }

    /** Each effect's amplifier, -1 where it is missing. */
    private static List<Integer> amps(LivingEntity e, MobEffect... effects) {
        // Amplifier 0 is the first level of an effect, so -1 keeps "absent" apart from a level-one
        // effect.
        return Arrays.stream(effects).map(x -> e.m_21023_(x) ? e.m_21124_(x).m_19564_() : -1).toList();
    }

    /**
     * A damage source with no attacking player, used wherever a test needs a death or hurt that a
     * player did not cause.
     */
    private DamageSource kill() {
        return level.m_269111_().m_287172_();
    }

    private static Player buffed(Player p) {
        // Each of the six effects at amplifier 0 for 100 ticks, so a test can see which ones a
        // power removes, raises or leaves.
        Arrays.stream(BUFFS).forEach(x -> p.m_7292_(new MobEffectInstance(x, 100, 0)));
        return p;
    }

    @Test
    void ultimateLifeFormPowersStartAtTheEndOfTheFirstTick() {
        Player p = player("isUltimateLifeForm");
        // The player is set burning first, so the zero read at the end shows the power put the
        // fire out within the tick.
        p.m_20254_(5);
        // One tick gives max health 60, attack damage 62, knockback resistance 0.62, armor 20 and
        // toughness 20; the flag checked next is the flight ability.
        assertEquals(List.of(60.0, 62.0, 0.62, 20.0, 20.0), bases(tick(p, 1)));
        assertTrue(p.m_150110_().f_35936_);
        // No regeneration, then amplifiers of haste 2, night vision 0, resistance 3, jump boost 1
        // and speed 2.
        assertEquals(List.of(-1, 2, 0, 3, 1, 2), amps(p, BUFFS));
        assertEquals(0, p.m_20094_());
        // the power goes with the flag: not to a player of the same name in another world, nor past a cleared flag
        Player again = Game.spawn(Game.level(Difficulty.NORMAL), l -> new Player(l, p.m_36316_()));
        assertFalse(flag(tick(again, 2), "isUltimateLifeForm"));
        data(p).m_128379_("isUltimateLifeForm", false);
        assertFalse(flag(tick(p, 2), "isUltimateLifeForm"));
    }

    /**
     * In these tests a food level of 6 counts as hungry and 7 as fed, as the paired assertions
     * show.
     */
    private Player vampire(int food) {
        Player p = player("isVampire");
        p.m_36324_().m_38705_(food);
        return p;
    }

    @Test
    void hungryVampireInTheSunIsWeakenedAndBurns() {
        Player p = buffed(vampire(6));
        // Bases start above the VAMPIRE values, so the assertion shows the sun lowering them
        // rather than leaving floors: 40, 10, 5 and 5 fall to 20, 2, 0 and 0, while 0.5 is kept.
        setBases(p, 40, 10, 0.5, 5, 5);
        tick(p, 2);
        assertTrue(p.m_150110_().f_35936_);
        assertEquals(List.of(20.0, 2.0, 0.5, 0.0, 0.0), bases(p));
        // Of the six buffs, only speed remains, still at amplifier 0.
        assertEquals(List.of(-1, -1, -1, -1, -1, 0), amps(p, BUFFS));
        assertEquals(160, p.m_20094_());
    }

    @Test
    void vampireOutOfTheSunGetsFloorsAndBuffsWhenFed() {
        // Three shaded vampires: one with a head item in the sun, one under a hidden sky, one at
        // night; the sky is restored before the third, so only night shades it.
        Player helmeted = tick(hold(buffed(vampire(6)), HEAD, Items.f_42476_), 2);
        level.setSkyVisible(false);
        Player roofed = tick(buffed(vampire(6)), 2);
        level.setSkyVisible(true);
        level.setDay(false);
        // Being hungry, all three get the floors but lose every buff that buffed gave them.
        for (Player p : List.of(helmeted, roofed, tick(buffed(vampire(6)), 2))) {
            assertEquals(VAMPIRE, bases(p));
            assertEquals(NO_BUFFS, amps(p, BUFFS));
        }
        // This vampire is never ticked directly, yet the next vampire's two ticks also tick it in
        // water, since both share the level.
        Player wet = vampire(7);
        wet.setInWater(true);
        Player fed = tick(vampire(7), 2);
        assertEquals(VAMPIRE, bases(fed));
        assertEquals(List.of(-1, 1, 0, 1, 0, 1), amps(fed, BUFFS));
        // The same reading for the fed vampire and the wet one: 900 on dry land against 300 in
        // water.
        assertEquals(List.of(900, 300), List.of(fed.m_20146_(), wet.m_20146_()));
    }

    @Test
    void spinUserGetsFloorsAndEffectsButNoFlight() {
        // Two ticks give max health 24 and attack damage 3, with haste 1, resistance 0 and speed
        // 1, and leave the flight ability off.
        Player p = tick(player("isAdvancedGoldenSpinUser"), 2);
        assertEquals(List.of(24.0, 3.0, 0.0, 0.0, 0.0), bases(p));
        assertEquals(List.of(-1, 1, -1, 0, -1, 1), amps(p, BUFFS));
        assertFalse(p.m_150110_().f_35936_);
    }

    @Test
    void ballHurtsAnUnprotectedHolderEveryTick() {
        // 0.5 at the tick's START and again at its END
        Player off = hold(player(), OFFHAND, HEBIUM_BALL.get());
        // Two ticks at 1 each take 20 health down to 18, so holding the ball in the off hand hurts
        // as well.
        assertEquals(18.0f, tick(off, 2).m_21223_());
        Player ring = hold(player(), OFFHAND, OBA_HEBIUM_RING.get());
        Player armored = player();
        dress(armored, HEBIUM_HELMET.get(), HEBIUM_CHESTPLATE.get(), HEBIUM_LEGGINGS.get(), HEBIUM_BOOTS.get());
        List<Player> holders = List.of(player(), player("isAdvancedGoldenSpinUser"), ring, armored);
        holders.forEach(p -> hold(p, MAINHAND, HEBIUM_BALL.get()));
        // Each holder is read right after its own tick, so the plain holder has had exactly one
        // tick and lost 1, while the spin user, the ring wearer and the full hebium armor all stay
        // at 20.
        assertEquals(List.of(19f, 20f, 20f, 20f), holders.stream().map(p -> tick(p, 1).m_21223_()).toList());
    }

    @Test
    void onlyServerMobsInSpinDamageTake25EveryTick() {
        Zombie zombie = Game.spawn(level, Zombie::new);
        // At 40 health, the 25 taken on one tick leaves 15, and the second tick kills.
        zombie.m_21051_(Attributes.f_22276_).m_22100_(40);
        zombie.m_21153_(40);
        data(zombie).m_128379_("inSpinDamage", true);
        level.tick();
        assertEquals(15.0f, zombie.m_21223_());
        level.tick();
        assertFalse(zombie.m_6084_());

        // A player, the boss and a zombie in a level built with true all keep 20 health after a
        // tick.
        for (LivingEntity e : List.of(player(), Game.spawn(level, l -> new BattleBossEntity(null, l)),
                Game.spawn(new Level(true), Zombie::new))) {
            data(e).m_128379_("inSpinDamage", true);
            e.m_9236_().tick();
            assertEquals(20.0f, e.m_21223_());
        }
    }

    @Test
    void wolvesAndVillagersKilledByPlayersDropBlood() {
        Player p = player();
        List<LivingEntity> mobs = List.of(Game.spawn(level, Wolf::new), Game.spawn(level, Villager::new),
                Game.spawn(level, Wolf::new));
        for (int i = 0; i < 3; i++) {
            // The three stand at x 10, 20 and 30; the first two die by a player's attack, the last
            // wolf by kill().
            mobs.get(i).m_6034_(10 * i + 10, 0, 0);
            mobs.get(i).m_6667_(i < 2 ? level.m_269111_().playerAttack(p) : kill());
        }
        List<Item> blood = List.of(BLOOD_DROPLET.get());
        // One blood droplet for each player kill, and nothing for the other wolf.
        assertEquals(List.of(blood, blood, List.of()), mobs.stream().map(Game::drops).toList());
    }

    @Test
    void zombiesDropRokakakaMasksAndAja() {
        Zombie zombie = null;
        // Ten thousand zombies die at the spawn point, and their drops are read once, through the
        // last zombie.
        for (int i = 0; i < 10000; i++) {
            zombie = Game.spawn(level, Zombie::new);
            zombie.m_6667_(kill());
        }
        List<Item> drops = Game.drops(zombie);
        int[] n = List.of(ROKAKAKA, STONE_MASK, FLAWLESS_AJA, STONE_MASK_WITH_REDSTONE_OF_AJA).stream()
                .mapToInt(item -> Collections.frequency(drops, item.get())).toArray();
        // Every drop must be one of the four items; the bounds that follow centre on 10000 times
        // 0.35, 0.025, 0.025 and 0.00045.
        assertEquals(drops.size(), Arrays.stream(n).sum());
        // about 3500, 250, 250 and 4.5
        assertTrue(Math.abs(n[0] - 3500) < 300 && Math.abs(n[1] - 250) < 100 && Math.abs(n[2] - 250) < 100
                && n[3] < 30, Arrays.toString(n));
    }

    @Test
    void noDropsWithoutMobLoot() {
        // The mob loot rule is turned off before any death, so neither the player's kill nor the
        // 200 other deaths may drop anything.
        level.m_46469_().set(GameRules.f_46135_, false);
        Wolf wolf = Game.spawn(level, Wolf::new);
        wolf.m_6667_(level.m_269111_().playerAttack(player()));
        for (int i = 0; i < 200; i++) {
            Game.spawn(level, Zombie::new).m_6667_(kill());
        }
        assertEquals(List.of(), Game.drops(wolf));
    }

    @Test
    void sprintingWithAnEggOrASnowballAdvancesTheTraining() {
        // Using the held item while not sprinting starts nothing; the same use while sprinting
        // sets learningSpin.
        Player p = hold(player(), MAINHAND, Items.f_42521_);
        use(p);
        assertFalse(flag(p, "learningSpin"));
        p.setSprinting(true);
        use(p);
        assertTrue(flag(p, "learningSpin"));

        // An amateur needs sprinting together with speed amplifier 1: without sprinting the use
        // fails, and sprinting with amplifier 0 fails too.
        Player q = hold(player("amateurSpinUser"), MAINHAND, Items.f_42452_);
        q.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1));
        use(q);
        assertFalse(flag(q, "averageSpinUser"));
        q.setSprinting(true);
        // Speed is removed before amplifier 0 is given, because adding a weaker instance over a
        // stronger one keeps the stronger.
        q.m_21195_(MobEffects.f_19596_);
        q.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0));
        use(q);
        assertFalse(flag(q, "averageSpinUser"));
        q.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1));
        use(q);
        assertTrue(flag(q, "averageSpinUser"));
    }

    /** A learner meeting every requirement but the one numbered {@code without}. */
    private Player leavesTraining(int without) {
        // Numbers 0 to 8 each drop one requirement: 0 the block at POS, 1 learningSpin, 2 the held
        // item, 3 sprinting, 4 to 7 one gold piece from head to feet, 8 the block stack in the
        // inventory. Any other number, such as -1, meets them all. POS is rewritten on every call,
        // so one call's block never carries into the next.
        level.setBlock(POS, (without == 0 ? Blocks.f_50752_ : Blocks.f_50050_).defaultBlockState());
        Player p = player();
        data(p).m_128379_("learningSpin", without != 1);
        hold(p, MAINHAND, without == 2 ? Items.f_42452_ : Items.f_42521_);
        p.setSprinting(without != 3);
        Item[] gold = {Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_};
        if (without >= 4 && without < 8) {
            gold[without - 4] = Items.f_42452_;
        }
        dress(p, gold);
        if (without != 8) {
            p.m_150109_().m_36054_(new ItemStack(Blocks.f_50050_));
        }
        p.useItemOn(InteractionHand.MAIN_HAND, POS);
        return p;
    }

    @Test
    void learnerBecomesAmateurOnlyWithEveryRequirement() {
        // -1 matches no case, so this learner meets every requirement.
        assertTrue(flag(leavesTraining(-1), "amateurSpinUser"));
        for (int without = 0; without <= 8; without++) {
            assertFalse(flag(leavesTraining(without), "amateurSpinUser"), "without " + without);
        }
    }

    @Test
    void spinningHebiumMakesASneakingAverageUserAdvanced() {
        Player p = hold(player("learningSpin", "amateurSpinUser", "averageSpinUser"), MAINHAND, HEBIUM_BALL.get());
        // Without sneaking, the use changes nothing.
        use(p);
        assertFalse(flag(p, "isAdvancedGoldenSpinUser"));
        p.setShiftKeyDown(true);
        use(p);
        assertTrue(flag(p, "isAdvancedGoldenSpinUser"));
        // The three training keys are removed outright, not just set to false.
        assertFalse(data(p).m_128441_("learningSpin") || data(p).m_128441_("amateurSpinUser")
                || data(p).m_128441_("averageSpinUser"));
    }

    @Test
    void ballHurtsLessTheFurtherTheTraining() {
        String[] training = {"averageSpinUser", "amateurSpinUser", "learningSpin"};
        Player p = hold(player(training), MAINHAND, HEBIUM_BALL.get());
        p.m_21051_(Attributes.f_22276_).m_22100_(100);
        p.m_21153_(100);
        // Health left from 100 after each use: 93 with all three flags (7 damage), 74 once
        // averageSpinUser is gone (19), 44 once amateurSpinUser is gone (30), and 0 with no
        // training at all (44 or more).
        float[] after = {93, 74, 44, 0};
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                // Keys are removed one at a time and stay removed, so each step lowers the
                // training by one level.
                data(p).m_128473_(training[i - 1]);
            }
            // Zeroed before every use, so all four uses start from the same state.
            p.f_19802_ = 0;
            use(p);
            assertEquals(after[i], p.m_21223_());
        }
    }

    @Test
    void anyHurtResetsCombatCounters() {
        Player p = player("recentlyHit");
        data(p).m_128356_("idleTicks", 50);
        data(p).m_128356_("ticksSinceCombat", 60);
        // A hurt of 1 from a non-player source is enough.
        p.m_6469_(kill(), 1);
        assertEquals(List.of(false, 0L, 0L), List.of(flag(p, "recentlyHit"),
                data(p).m_128454_("idleTicks"), data(p).m_128454_("ticksSinceCombat")));
    }

    /** Health, food, saturation and idle ticks. */
    private static List<Float> meal(Player p) {
        // Everything is held as floats, so one list compares health, food, saturation and idle
        // ticks.
        return List.of(p.m_21223_(), (float) p.m_36324_().m_38702_(), p.m_36324_().m_38722_(),
                (float) data(p).m_128454_("idleTicks"));
    }

    private static Player hungry(Player p) {
        // Sets health, food and idleTicks but leaves saturation alone, so a second call keeps the
        // saturation an earlier meal gave.
        p.m_21153_(5);
        p.m_36324_().m_38705_(2);
        data(p).m_128356_("idleTicks", 50);
        return p;
    }

    @Test
    void bareHandedHitsFeedUltimateLifeFormsAndVampiresOnAnimals() {
        Player p = hungry(tick(player("isUltimateLifeForm"), 1));
        p.attack(Game.spawn(level, Zombie::new));
        // A bare-handed hit on a zombie raises health to 15, food to 9 and saturation to 25, and
        // zeroes idleTicks.
        assertEquals(List.of(15f, 9f, 25f, 0f), meal(p));
        hold(hungry(p), MAINHAND, Items.f_42452_);
        p.attack(Game.spawn(level, Zombie::new));
        // With an item in hand nothing changes: health 5, food 2 and idleTicks 50 remain, and 25
        // is the saturation left from the first hit.
        assertEquals(List.of(5f, 2f, 25f, 50f), meal(p));

        Player v = hungry(tick(player("isVampire"), 1));
        v.attack(Game.spawn(level, Zombie::new));
        // A vampire gains nothing from a zombie, but idleTicks still drops to 0.
        assertEquals(List.of(5f, 2f, 5f, 0f), meal(v));
        v.attack(Game.spawn(level, Wolf::new));
        // A wolf feeds it: health and food each rise by 3, and saturation reaches 25.
        assertEquals(List.of(8f, 5f, 25f, 0f), meal(v));
    }

    @Test
    void rokakakaRemovesEveryPower() {
        Player p = tick(player("isUltimateLifeForm", "isVampire", "isAdvancedGoldenSpinUser"), 2);
        // The key is taken before eating because the registries are checked with it afterwards.
        String key = playerKey(p);
        p.m_150110_().f_35935_ = true;
        hold(p, MAINHAND, ROKAKAKA.get());
        use(p);
        assertFalse(flag(p, "isUltimateLifeForm") || flag(p, "isVampire") || flag(p, "isAdvancedGoldenSpinUser"));
        assertFalse(UltimateLifeForms.contains(key) || Vampires.contains(key) || SpinUsers.contains(key));
        // Bases fall back to 20, 1, 0, 0 and 0, and both ability flags are cleared, including the
        // one set to true just before.
        assertEquals(List.of(20.0, 1.0, 0.0, 0.0, 0.0), bases(p));
        assertFalse(p.m_150110_().f_35936_ || p.m_150110_().f_35935_);

        Player creative = tick(player("isVampire"), 1);
        creative.setCreative(true);
        hold(creative, MAINHAND, ROKAKAKA.get());
        use(creative);
        // In creative mode, the flight ability stays on after eating.
        assertTrue(creative.m_150110_().f_35936_);
    }

    /** After a use of the stone mask: isVampire, health, food, masks left, attribute bases, buffs. */
    private List<Object> maskUse(float health, Item offHand, boolean creative) {
        // Buffs and raised bases are given before the use, so the result shows what the mask
        // removes or keeps.
        Player p = hold(hold(buffed(player()), MAINHAND, STONE_MASK.get()), OFFHAND, offHand);
        p.m_21153_(health);
        setBases(p, 20, 5, 0.5, 3, 3);
        p.setCreative(creative);
        use(p);
        return List.of(flag(p, "isVampire"), p.m_21223_(), p.m_36324_().m_38702_(), p.m_21205_().m_41613_(),
                bases(p), amps(p, BUFFS));
    }

    @Test
    void stoneMaskWithBloodMakesAPlayerAbove19AVampireAndHurtsOthers() {
        List<Double> plain = List.of(20.0, 1.0, 0.0, 0.0, 0.0);
        // At 20 health with blood, the player becomes a vampire with 11 health, no food, the mask
        // used up, plain bases and no buffs. At 19 health the player ends at 0 health instead. In
        // creative mode the mask stays, with a count of 1.
        assertEquals(List.of(true, 11f, 0, 0, plain, NO_BUFFS), maskUse(20, BLOOD_DROPLET.get(), false));
        assertEquals(List.of(false, 0f, 0, 0, plain, NO_BUFFS), maskUse(19, BLOOD_DROPLET.get(), false));
        assertEquals(List.of(true, 11f, 0, 1, plain, NO_BUFFS), maskUse(20, BLOOD_DROPLET.get(), true));
    }

    @Test
    void stoneMaskWithoutBloodChangesNothing() {
        // Without blood, every value set beforehand stays, including the six buffs at amplifier 0.
        assertEquals(List.of(false, 20f, 20, 1, List.of(20.0, 5.0, 0.5, 3.0, 3.0), List.of(0, 0, 0, 0, 0, 0)),
                maskUse(20, Items.f_42452_, false));
    }

    @Test
    void ajaMaskMakesAnUltimateLifeForm() {
        Player p = player();
        p.m_21051_(Attributes.f_22276_).m_22100_(100);
        hold(p, MAINHAND, STONE_MASK_WITH_REDSTONE_OF_AJA.get());
        use(p);
        // Two later ticks lift the other bases to the power's floors, and the max health of 100 is
        // kept because it is above the 60 a new ultimate life form gets.
        assertTrue(flag(p, "isUltimateLifeForm"));
        // floors: the higher max health stays
        assertEquals(List.of(100.0, 62.0, 0.62, 20.0, 20.0), bases(tick(p, 2)));
    }
}
