/*
 * Declares every item of the mod in one DeferredRegister under the heaven_block namespace, so each
 * id reads heaven_block:<name>. Each entry stores only a supplier, and the item objects are built
 * when the registry event runs, after HeavenBlockMod attaches REGISTRY to the mod bus. Reading
 * REGISTRY first loads this class, which runs all the static field initializers, so every entry is
 * queued before that attachment. Other code, such as the armor check and the tests, reaches the
 * built items through the RegistryObject fields.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.item.HebiumItem;
import com.teltavel.woh.heaven_block.item.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalPaxelItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalSwordItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.RokakakaItem;
import com.teltavel.woh.heaven_block.item.SpinningHebiumItem;
import com.teltavel.woh.heaven_block.item.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondSwordItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeavenBlockModItems {
    /**
     * Static fields initialize top to bottom, so this must stay above every register call; placed
     * lower, those calls would find a null register.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, HeavenBlockMod.MODID);
    /**
     * Names must be unique within this register, and a repeated name is rejected. Calling get() on
     * any of these fields gives a value only after the registry event has run; calling it earlier
     * fails.
     */
    public static final RegistryObject<Item> HEBIUM_SWORD = REGISTRY.register("hebium_sword", () -> new HebiumSwordItem());
    public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = REGISTRY.register("metalized_skeletal_sword", () -> new MetalizedSkeletalSwordItem());
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = REGISTRY.register("witherized_diamond_sword", () -> new WitherizedDiamondSwordItem());
    public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = REGISTRY.register("metalized_skeletal_paxel", () -> new MetalizedSkeletalPaxelItem());
    public static final RegistryObject<Item> ROKAKAKA = REGISTRY.register("rokakaka", () -> new RokakakaItem());
    public static final RegistryObject<Item> STONE_MASK = REGISTRY.register("stone_mask", () -> new StoneMaskItem());
    public static final RegistryObject<Item> STONE_MASK_WITH_REDSTONE_OF_AJA = REGISTRY.register("stone_mask_with_redstone_of_aja", () -> new StoneMaskWithRedstoneOfAjaItem());
    /**
     * The id is hebium_ball while the class built is SpinningHebiumItem; anything that looks the
     * item up goes by the id.
     */
    public static final RegistryObject<Item> HEBIUM_BALL = REGISTRY.register("hebium_ball", () -> new SpinningHebiumItem());
    /**
     * Each armor piece is its own HebiumItem subclass with a fixed slot; isInUltimateArmor
     * compares worn items with these four fields by identity.
     */
    public static final RegistryObject<Item> HEBIUM_HELMET = REGISTRY.register("hebium_helmet", () -> new HebiumItem.Helmet());
    public static final RegistryObject<Item> HEBIUM_CHESTPLATE = REGISTRY.register("hebium_chestplate", () -> new HebiumItem.Chestplate());
    public static final RegistryObject<Item> HEBIUM_LEGGINGS = REGISTRY.register("hebium_leggings", () -> new HebiumItem.Leggings());
    public static final RegistryObject<Item> HEBIUM_BOOTS = REGISTRY.register("hebium_boots", () -> new HebiumItem.Boots());
    /**
     * The ring's activation set holds player keys; ringOn separately looks for a stack of this
     * item in the inventory.
     */
    public static final RegistryObject<Item> OBA_HEBIUM_RING = REGISTRY.register("oba_hebium_ring", () -> new ObaHebiumRingItem());
    public static final RegistryObject<Item> HEBIUM_PAXEL = REGISTRY.register("hebium_paxel", () -> new HebiumPaxelItem());
    /**
     * From here down, each entry is a bare Item with fresh default Properties and no behavior
     * beyond the base item; HEBIUM_INGOT is still what the Hebium armor material builds its
     * Ingredient from.
     */
    public static final RegistryObject<Item> HEBIUM_INGOT = REGISTRY.register("hebium_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEBIUM_AXE = REGISTRY.register("hebium_axe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEBIUM_PICKAXE = REGISTRY.register("hebium_pickaxe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEBIUM_SHOVEL = REGISTRY.register("hebium_shovel", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEBIUM_HOE = REGISTRY.register("hebium_hoe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = REGISTRY.register("metalized_skeletal_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COMBAT_CANE = REGISTRY.register("combat_cane", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SUPREME_STICK = REGISTRY.register("supreme_stick", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RING_POWER_SOURCE = REGISTRY.register("ring_power_source", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BLOOD_DROPLET = REGISTRY.register("blood_droplet", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLAWLESS_AJA = REGISTRY.register("flawless_aja", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RECORD_A_DU_ANH_SANG = REGISTRY.register("record_a_du_anh_sang", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SWORD_TROPHY = REGISTRY.register("sword_trophy", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ARMOR_TROPHY = REGISTRY.register("armor_trophy", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ARMOR_GIFT = REGISTRY.register("armor_gift", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FULL_SET_OF_NETHERITE = REGISTRY.register("full_set_of_netherite", () -> new Item(new Item.Properties()));
    /**
     * The four spawn-egg ids are bare Items too; the tests strip them from drop lists as drops
     * that may or may not appear.
     */
    public static final RegistryObject<Item> BATTLE_BOSS_SPAWN_EGG = REGISTRY.register("battle_boss_spawn_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TOOL_BOSS_SPAWN_EGG = REGISTRY.register("tool_boss_spawn_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SWORD_GUARDIAN_SPAWN_EGG = REGISTRY.register("sword_guardian_spawn_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ARMOR_GUARDIAN_SPAWN_EGG = REGISTRY.register("armor_guardian_spawn_egg", () -> new Item(new Item.Properties()));
}
