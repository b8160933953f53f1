/*
 * Mod entry point: the constructor attaches the item register to the mod event bus, where the
 * listed items later get built.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HeavenBlockMod.MODID)
public class HeavenBlockMod {
    public static final String MODID = "heaven_block";

    public HeavenBlockMod() {
        HeavenBlockModItems.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
