package com.teltavel.woh.heaven_block;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** The mod as the game joins it: loaded once by the stand-in loader, with levels, players and mobs. */
public final class Game {
    static {
        try {
            // Only the classes listed here are loaded. Handlers in a class left out do not run in
            // tests.
            ModLoader.load(HeavenBlockMod.class, CustomEventAndUtils.class, CustomEventAndUtils.MobEvents.class,
                    CustomEventAndUtils.JoJoReferencedEvents.class, CustomEventAndUtils.ForgeBusEvents.class,
                    HebiumSwordItem.SwordUtils.class);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts class loading, so every test touching Game fails at
            // once.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    public static Level level(Difficulty difficulty) {
        Level level = new Level(false);
        level.setDifficulty(difficulty);
        return level;
    }

    /** A player with a name of its own: the mod's player lists are static and keyed by name. */
    public static Player player(Level level) {
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), "p" + UUID.randomUUID()));
        level.m_7967_(player);
        return player;
    }

    public static <T extends Entity> T spawn(Level level, Function<Level, T> factory) {
        T entity = factory.apply(level);
        level.m_7967_(entity);
        return entity;
    }

    /** The items that a death put into the level around the dead entity. */
    public static List<Item> drops(LivingEntity dead) {
        // Counts only item entities inside the dead entity's bounding box, so drops that scatter
        // beyond it are missed.
        return dead.m_9236_().m_45976_(ItemEntity.class, dead.m_20191_()).stream()
                .map(drop -> drop.m_32055_().m_41720_()).toList();
    }
}
