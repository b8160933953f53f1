// Stand-in for Forge's FMLClientSetupEvent (the mod's host): client setup, never posted here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
