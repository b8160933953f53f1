// Stand-in for Forge's ServerStartingEvent (the mod's host): server start, never posted here.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
