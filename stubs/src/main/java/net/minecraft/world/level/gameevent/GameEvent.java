// Stand-in for Minecraft's GameEvent (the mod's host): the vibrations the mod emits; nothing listens here.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_223706_ = new GameEvent();
    public static final GameEvent f_223707_ = new GameEvent();
}
