// Stand-in for Forge's IEventBus (the mod's host): register listeners, post events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object subscribes its non-static listeners, a Class its static ones. */
    void register(Object target);

    /** Returns whether the event ended canceled. */
    boolean post(Event event);
}
