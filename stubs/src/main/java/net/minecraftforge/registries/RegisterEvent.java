// Stand-in for Forge's RegisterEvent (the mod's host): the registers create their entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
