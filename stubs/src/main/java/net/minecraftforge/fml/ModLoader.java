// Stand-in for Forge's mod loading (the mod's host): constructs the mods, registers the given
// @Mod.EventBusSubscriber classes on their buses, then posts RegisterEvent and common setup.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new ForgeMod();
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            // An unannotated subscriber throws here, whereas Forge itself finds subscribers by
            // scanning for the annotation.
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
    }
}
