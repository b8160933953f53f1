/*
 * Checks the mod's swords, paxel, cane and tooltip edits through real attacks, mining calls, ticks
 * and tooltip events. A static listener on the Forge bus records every attack amount into tried
 * and every hurt amount into landed, but only for entities in the level last made by watch(). Each
 * scenario helper therefore calls watch() first, runs in a fresh level and copies the lists before
 * returning. Attackers have a base attack damage of 3 and a set charge, and targets get 1000
 * health, so only very large hits kill.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.HeavenBlockModItems.*;
import static net.minecraft.ChatFormatting.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static net.minecraftforge.common.ToolActions.*;
import static org.junit.jupiter.api.Assertions.*;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;


import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    static {
        Game.level(Difficulty.NORMAL);
        MinecraftForge.EVENT_BUS.register(WeaponsTest.class);
    }

    static final Item HEBIUM = HEBIUM_SWORD.get(), METALIZED = METALIZED_SKELETAL_SWORD.get(),
            WITHERIZED = WITHERIZED_DIAMOND_SWORD.get(), PAXEL = METALIZED_SKELETAL_PAXEL.get();
    static final MobEffect WITHER = MobEffects.f_19615_, SPEED = MobEffects.f_19596_,
            NEUTRAL = new MobEffect(MobEffectCategory.NEUTRAL);
    static final BlockState BONE = Blocks.f_50453_.defaultBlockState();
    /**
     * Filled by record and cleared by watch; being static, the lists are shared by every test in
     * the class.
     */
    static final List<Float> tried = new ArrayList<>(), landed = new ArrayList<>();
    /**
     * Float.MAX_VALUE in an expected list marks a hit whose amount was this maximum.
     */
    static final float MAX = Float.MAX_VALUE;
    static Level watched;

    // each hurt tried, and each landed with its amount after the mod's handlers, in the watched level
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void record(LivingEvent event) {
        // Events from levels made by earlier watch calls are dropped here.
        if (event.getEntity().m_9236_() != watched)
            return;
        if (event instanceof LivingAttackEvent attack)
            tried.add(attack.getAmount());
        if (event instanceof LivingHurtEvent hurt)
            landed.add(hurt.getAmount());
    }

    static Level watch() {
        tried.clear();
        landed.clear();
        // Every helper that calls this starts with empty lists and a fresh level, so its results
        // hold only its own hits.
        return watched = Game.level(Difficulty.NORMAL);
    }

    static Player holding(Level level, Item item, float charge) {
        Player player = Game.player(level);
        player.m_8061_(MAINHAND, new ItemStack(item));
        // Base attack damage of 3 under the given charge, where 1 is a full charge.
        player.m_21051_(Attributes.f_22281_).m_22100_(3);
        player.setAttackStrength(charge);
        return player;
    }

    static <T extends LivingEntity> T tough(T entity, double x) {
        // Placed at x on the x axis with 1000 health.
        entity.m_6034_(x, 0, 0);
        entity.m_21051_(Attributes.f_22276_).m_22100_(1000);
        entity.m_21153_(1000);
        return entity;
    }

    static Zombie zombie(Level level, double x) {
        return tough(Game.spawn(level, Zombie::new), x);
    }

    // landed by a click on a player, with a zombie in its sweep box and one just outside
    static List<Float> click(Item sword, float charge) {
        Level level = watch();
        Player player = holding(level, sword, charge), target = tough(Game.player(level), 0);
        zombie(level, 1.5);
        zombie(level, 2);
        player.attack(target);
        // Copied because the next watch call clears landed.
        return List.copyOf(landed);
    }

    // tried by a Strength IV click (Sweeping III, Sharpness V) on a zombie: on the player and the zombie in
    // its sweep box, on the target, then the game's own hit
    static List<Float> tries(Item sword, double modifier) {
        Level level = watch();
        Player player = holding(level, sword, 1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 3));
        ItemStack stack = player.m_21205_();
        // Adds the given amount to attack damage in the main hand; tests pass -25 and 4 to compare
        // the same sword at two strengths.
        stack.m_41643_(Attributes.f_22281_, new AttributeModifier("m", modifier, AttributeModifier.Operation.ADDITION),
                MAINHAND);
        EnchantmentHelper.m_44865_(Map.of(f_44983_, 3, f_44977_, 5), stack);
        Zombie target = zombie(level, 0);
        tough(Game.player(level), 1.5);
        zombie(level, -1.5);
        player.attack(target);
        return List.copyOf(tried);
    }

    static List<Double> reach(Item item, EquipmentSlot slot) {
        // Amounts of the entity-reach modifiers the item gives in that slot; an empty list means
        // none.
        return item.m_7167_(slot).get(ForgeMod.ENTITY_REACH.get()).stream().map(AttributeModifier::m_22218_).toList();
    }

    static ItemStack enchanted(Item item, Map<Enchantment, Integer> enchantments) {
        ItemStack stack = new ItemStack(item);
        EnchantmentHelper.m_44865_(enchantments, stack);
        return stack;
    }

    static Map<Enchantment, Integer> ticked(ItemStack stack) {
        // One tick in a fresh level, with the stack in a player's main hand, lets the mod's
        // per-tick upkeep edit the stack before its enchantments are read.
        Level level = watch();
        Game.player(level).m_8061_(MAINHAND, stack);
        level.tick();
        return EnchantmentHelper.m_44831_(stack);
    }

    static void mine(ItemStack stack, BlockState state, LivingEntity miner) {
        // Calls the item's mined-block hook directly, always at the origin.
        stack.m_41720_().m_6813_(stack, miner.m_9236_(), state, new BlockPos(0, 0, 0), miner);
    }

    static void affect(LivingEntity entity, MobEffect... effects) {
        for (MobEffect effect : effects)
            entity.m_7292_(new MobEffectInstance(effect, 100, 0));
    }

    static List<MobEffect> effects(LivingEntity entity) {
        return entity.m_21220_().stream().map(MobEffectInstance::m_19544_).toList();
    }

    @SafeVarargs
    static List<Map<Item, Integer>> killedBy(Item weapon, Function<Level, LivingEntity>... kinds) {
        List<Map<Item, Integer>> loots = new ArrayList<>();
        for (Function<Level, LivingEntity> kind : kinds) {
            Level level = watch();
            // Each kind gets its own fresh level, 1000 health and one full-charge hit; the
            // assertion then requires that single hit to kill.
            LivingEntity mob = tough(Game.spawn(level, kind), 0);
            holding(level, weapon, 1).attack(mob);
            assertFalse(mob.m_6084_());
            loots.add(loot(mob));
        }
        return loots;
    }

    static Map<Item, Integer> loot(LivingEntity dead) {
        Map<Item, Integer> loot = new HashMap<>();
        // Only item entities inside the dead mob's box count, and counts of the same item add up.
        for (ItemEntity drop : dead.m_9236_().m_45976_(ItemEntity.class, dead.m_20191_()))
            loot.merge(drop.m_32055_().m_41720_(), drop.m_32055_().m_41613_(), Integer::sum);
        return loot;
    }

    // drawn twice, as the game redraws it each frame
    static List<Component> tooltip(Item item, Component... lines) {
        // Copied into a mutable list because the handlers edit it in place. The expected lists are
        // what remains after two passes, so an edit that added a line on every pass would show up
        // twice.
        List<Component> list = new ArrayList<>(List.of(lines));
        for (int i = 0; i < 2; i++)
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), null, list));
        return list;
    }

    static Component line(String text, String key) {
        // Literal text followed by a translated key, the shape of the reach and attribute lines.
        return Component.m_237113_(text).m_7220_(Component.m_237115_(key));
    }

    @Test
    void hebiumSwordReachAndClicks() {
        assertEquals(List.of(4.0), reach(HEBIUM, MAINHAND));
        assertEquals(List.of(), reach(HEBIUM, OFFHAND));
        // At a charge of 0.85, the hebium sword lands the maximum on the target and on the zombie
        // at 1.5, but not on the one at 2.
        assertEquals(List.of(MAX, MAX), click(HEBIUM, 0.85f));

        Level level = watch();
        EnderDragon dragon = tough(Game.spawn(level, EnderDragon::new), 5);
        PartEntity<EnderDragon> part = new PartEntity<>(dragon);
        // The hit lands on the part, and both the part and the dragon die.
        holding(level, HEBIUM, 1).attack(part);
        assertFalse(part.m_6084_() || dragon.m_6084_());
    }

    @Test
    void weakSwingsDoNotSweep() {
        // Just under each sword's sweep charge, only the target is hit: 0.84 for hebium and 0.89
        // for the other two.
        assertEquals(List.of(MAX), click(HEBIUM, 0.84f));
        assertEquals(List.of(16f), click(METALIZED, 0.89f));
        assertEquals(List.of(25f), click(WITHERIZED, 0.89f));
    }

    @Test
    void hebiumStackUpkeep() {
        Level level = watch();
        Player player = holding(level, HEBIUM, 1);
        ItemStack stack = player.m_21205_();
        stack.m_41721_(9);
        mine(stack, BONE, player);
        // Damage of 9 is back to 0 after mining bone, and again after the hit hook.
        assertEquals(0, stack.m_41773_());
        stack.m_41721_(9);
        HEBIUM.m_7579_(stack, zombie(level, 0), player);
        assertEquals(0, stack.m_41773_());

        EnchantmentHelper.m_44865_(Map.of(f_44977_, 9, f_44983_, 12, f_44975_, 1, f_44963_, 1), stack);
        stack.m_41784_().m_128379_("CursePower", true);
        // One tick raises f_44977_ from 9 to 10, keeps f_44983_ at 12, removes f_44975_ and
        // f_44963_, and adds f_44982_ at 10 and f_44981_ at 2.
        assertEquals(Map.of(f_44977_, 10, f_44983_, 12, f_44982_, 10, f_44981_, 2), ticked(stack));
        CompoundTag tag = stack.m_41783_();
        // CursePower is removed, while Unbreakable is set and HideFlags is 4.
        assertEquals(List.of(false, true, 4), List.of(tag.m_128441_("CursePower"), tag.m_128471_("Unbreakable"),
                (int) tag.m_128445_("HideFlags")));
    }

    @Test
    void infiniteHitsAndWeaponDependentDrops() {
        // at 1000 health the skeletons die only of the swords' infinite hit
        Map<Item, Integer> skull = Map.of(Items.f_42679_, 1), bones = Map.of(Items.f_42262_, 1);
        // The witherized sword takes a skull from skeletons and strays, but nothing from a wither
        // skeleton.
        assertEquals(List.of(skull, skull, Map.of()),
                killedBy(WITHERIZED, Skeleton::new, Stray::new, WitherSkeleton::new));
        assertEquals(List.of(bones, bones), killedBy(METALIZED, Skeleton::new, Stray::new));
        // Hebium kills give a skull from the wither skeleton, five of one item from the ghast, ten
        // from the shulker and two different items from the dragon.
        assertEquals(List.of(skull, Map.of(Items.f_42586_, 5), Map.of(Items.f_42748_, 10),
                Map.of(Items.f_42683_, 1, Items.f_42104_, 1)), killedBy(HEBIUM, WitherSkeleton::new, Ghast::new,
                Shulker::new, EnderDragon::new));
        // a skull one kill in five: a hundred kills all miss with a chance of 2e-10
        Set<Map<Item, Integer>> loots = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            Level level = watch();
            // These wither skeletons keep their default health.
            WitherSkeleton mob = Game.spawn(level, WitherSkeleton::new);
            holding(level, METALIZED, 1).attack(mob);
            loots.add(loot(mob));
        }
        // Both outcomes appear over the hundred kills, and no other loot does.
        assertEquals(Set.of(Map.of(), skull), loots);
    }

    @Test
    void noDropsWithoutPlayerKillOrMobLoot() {
        Level level = watch();
        Ghast ghast = Game.spawn(level, Ghast::new);
        // The first ghast takes infinite damage from a non-player source with the loot rule on;
        // the rule is then turned off before a hebium kill, so neither death drops anything.
        ghast.m_6469_(level.m_269111_().m_287172_(), Float.POSITIVE_INFINITY);
        level.m_46469_().set(GameRules.f_46135_, false);
        Ghast another = tough(Game.spawn(level, Ghast::new), 9);
        holding(level, HEBIUM, 1).attack(another);
        assertFalse(ghast.m_6084_() || another.m_6084_());
        assertEquals(List.of(Map.of(), Map.of()), List.of(loot(ghast), loot(another)));
    }

    @Test
    void swordHurtEffects() {
        Level level = watch();
        List<Player> players = List.of(holding(level, HEBIUM, 0.5f), holding(level, WITHERIZED, 0.5f),
                holding(level, METALIZED, 0.5f));
        for (Player player : players) {
            affect(player, WITHER, SPEED, NEUTRAL);
            // Each player starts at 10 health with wither, speed and the neutral effect, and hits
            // a zombie at half charge.
            player.m_21153_(10);
            player.attack(zombie(level, 0));
        }
        // Health ends at 20 for hebium, 13 for witherized and 11 for metalized. The first two lose
        // wither and keep the other effects, while the metalized holder keeps all three.
        assertEquals(List.of(20f, 13f, 11f), players.stream().map(Player::m_21223_).toList());
        assertEquals(List.of(List.of(SPEED, NEUTRAL), List.of(SPEED, NEUTRAL), List.of(WITHER, SPEED, NEUTRAL)),
                players.stream().map(WeaponsTest::effects).toList());
        FoodData food = players.get(1).m_36324_();
        // The witherized holder also ends with food 22 and saturation 6.
        assertEquals(List.of(22, 6f), List.of(food.m_38702_(), food.m_38722_()));
    }

    @Test
    void attackEffectsCapInvulnerabilityAndCaneStrips() {
        Level level = watch();
        Player metalized = holding(level, METALIZED, 1), witherized = holding(level, WITHERIZED, 1);
        Zombie a = zombie(level, 0), b = zombie(level, 0), c = zombie(level, 0);
        // Timers of 20, 14 and 14 end at 15, 14 and 13.
        a.f_19802_ = 20;
        b.f_19802_ = 14;
        c.f_19802_ = 14;
        metalized.attack(a);
        metalized.attack(b);
        witherized.attack(c);
        assertEquals(List.of(15, 14, 13), List.of(a.f_19802_, b.f_19802_, c.f_19802_));
        // above 10 the swords' own hits wait; only the game's hit lands, by its excess over none
        assertEquals(List.of(14f, 14f, 23f), landed);

        Zombie buffed = zombie(level, 0);
        affect(buffed, WITHER, SPEED, NEUTRAL);
        // The cane removes speed and the neutral effect and leaves wither.
        holding(level, COMBAT_CANE.get(), 1).attack(buffed);
        assertEquals(List.of(WITHER), effects(buffed));
    }

    @Test
    void tooltipEdits() {
        Component name = Component.m_237113_("name"), block = line(" +4 ", "forge.block_reach"),
                entity = line(" +4 ", "forge.entity_reach");
        // Hebium tools keep the entity reach line and drop the block reach line.
        for (Item tool : List.of(HEBIUM_AXE.get(), HEBIUM_PICKAXE.get(), HEBIUM_SHOVEL.get(), HEBIUM_HOE.get(),
                HEBIUM_PAXEL.get()))
            assertEquals(List.of(entity), tooltip(tool, block, entity));
        // Swords keep the block reach line and drop the entity reach line.
        for (Item sword : List.of(HEBIUM, COMBAT_CANE.get(), METALIZED, WITHERIZED))
            assertEquals(List.of(block), tooltip(sword, block, entity));

        // This block's item gets the craftable tip added after its name.
        assertEquals(List.of(name, Component.m_237115_("tip.heaven_block.craftable_bedrock")),
                tooltip(Blocks.f_50752_.m_5456_(), name));
        // The ring's lines are replaced by its name alone, in light purple; the power source below
        // gets the same treatment.
        assertEquals(List.of(Component.m_237115_("item.heaven_block.oba_hebium_ring").m_130940_(LIGHT_PURPLE)),
                tooltip(OBA_HEBIUM_RING.get(), name, block));
        assertEquals(List.of(Component.m_237115_("item.heaven_block.the_one_who_knock").m_130940_(LIGHT_PURPLE)),
                tooltip(RING_POWER_SOURCE.get(), name));

        String key = "attribute.name.generic.attack_damage";
        Component shown = Component.m_237113_(" 2237 ").m_130940_(DARK_GREEN)
                .m_7220_(Component.m_237115_(key).m_130940_(DARK_GREEN));
        // The attack damage line is replaced by one showing 2237, with both parts in dark green.
        assertEquals(List.of(name, shown), tooltip(HEBIUM, name, line(" 2147483647 ", key)));
    }

    @Test
    void metalizedSwordReachAndHits() {
        assertEquals(List.of(1.6), reach(METALIZED, MAINHAND));
        // Ten tries, in the order the tries helper describes; the last equals the base of 3 plus
        // the modifier, here 3 - 25 = -22, and 3 + 4 = 7 for the witherized sword.
        assertEquals(List.of(23.5f, 5.2f * .75f + 1, 3.25f, 43.75f, 18.69f * .75f + 1, 3.25f, 57f, 18.69f, 3f, -22f),
                tries(METALIZED, -25));
        // With +4 instead of -25, the first try drops from 23.5 to 11.5.
        assertEquals(11.5f, tries(METALIZED, 4).get(0));
    }

    @Test
    void witherizedSwordReachRepairAndHits() {
        assertEquals(List.of(2.2), reach(WITHERIZED, MAINHAND));
        assertEquals(100, WITHERIZED.getXpRepairRatio(new ItemStack(WITHERIZED)));
        assertEquals(List.of(18.25f, 15.816f * .75f + 1, 4f, 33.25f, 55.184f * .75f + 1, 4f, 43f, 55.184f, 4f, 7f),
                tries(WITHERIZED, 4));
        // With -25, the first try is 23.5, against 18.25 at +4.
        assertEquals(23.5f, tries(WITHERIZED, -25).get(0));
    }

    @Test
    void durabilityCosts() {
        for (Item item : List.of(METALIZED, WITHERIZED, PAXEL)) {
            Level level = watch();
            Player player = holding(level, item, 1);
            ItemStack stack = player.m_21205_();
            Zombie zombie = zombie(level, 0);
            player.attack(zombie);
            mine(stack, BONE, player);
            // Reads whatever block state stands at the origin of this fresh level.
            mine(stack, level.m_8055_(new BlockPos(0, 0, 0)), player);
            mine(stack, BONE, zombie);
            player.setCreative(true);
            // Zeroed so the second attack meets the zombie as the first did.
            zombie.f_19802_ = 0;
            player.attack(zombie);
            mine(stack, BONE, player);
            // The two attacks and four mining calls cost 2 durability in total.
            assertEquals(2, stack.m_41773_());
        }
    }

    @Test
    void skeletalToolsAndWitherizedSwordUpkeep() {
        for (Item sword : List.of(METALIZED, WITHERIZED)) {
            ItemStack raised = enchanted(sword, Map.of(f_44977_, 5, f_44983_, 6, f_44982_, 3, f_44986_, 4));
            raised.m_41784_().m_128379_("CursePower", true);
            // With CursePower set, each of the four enchantments reaches 7 and the key is removed,
            // while the lower levels below stay unchanged.
            assertEquals(Map.of(f_44977_, 7, f_44983_, 7, f_44982_, 7, f_44986_, 7), ticked(raised));
            assertFalse(raised.m_41784_().m_128441_("CursePower"));
            Map<Enchantment, Integer> kept = Map.of(f_44977_, 4, f_44983_, 2, f_44982_, 2, f_44986_, 2, f_44981_, 3);
            assertEquals(kept, ticked(enchanted(sword, kept)));
        }
        ItemStack paxel = enchanted(PAXEL, Map.of(f_44987_, 3, f_44986_, 4, f_44984_, 4));
        // Each paxel enchantment is raised to 5, and levels of 2 are kept.
        assertEquals(Map.of(f_44987_, 5, f_44986_, 5, f_44984_, 5), ticked(paxel));
        Map<Enchantment, Integer> kept = Map.of(f_44987_, 2, f_44986_, 2);
        assertEquals(kept, ticked(enchanted(PAXEL, kept)));
    }

    @Test
    void paxelToolTagsActionsAndSpeed() {
        ItemStack stack = new ItemStack(PAXEL);
        List<BlockState> all = List.of(Blocks.f_50050_.defaultBlockState(), BONE, Blocks.f_50752_.defaultBlockState());
        // The paxel is the right tool for the first two states but not the third, yet its speed is
        // 21 on all three.
        assertEquals(List.of(true, true, false), all.stream().map(PAXEL::m_8096_).toList());
        assertEquals(List.of(21f, 21f, 21f), all.stream().map(state -> PAXEL.m_8102_(stack, state)).toList());
        for (Set<ToolAction> actions : List.of(DEFAULT_AXE_ACTIONS, DEFAULT_HOE_ACTIONS, DEFAULT_SHOVEL_ACTIONS,
                DEFAULT_PICKAXE_ACTIONS, DEFAULT_SWORD_ACTIONS))
            actions.forEach(action -> assertTrue(PAXEL.canPerformAction(stack, action)));
        // shears_dig is not among the paxel's actions.
        assertFalse(PAXEL.canPerformAction(stack, ToolAction.get("shears_dig")));
    }
}
