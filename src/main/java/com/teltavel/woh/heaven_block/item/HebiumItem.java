/*
 * Base armor item whose material is an anonymous ArmorMaterial created in the constructor, so each
 * piece holds its own material object with the same fixed values. Four nested subclasses differ
 * only in the slot Type they pass with fresh Properties, and the base extends those Properties
 * with m_41486_ and EPIC rarity. The nested helper reports whether a player wears all four
 * registered pieces, matching items by identity.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class HebiumItem extends ArmorItem {
    public HebiumItem(ArmorItem.Type type, Item.Properties properties) {
        // Hebium armor never wears down, like the Hebium sword's tier.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type type) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type type) {
                // Indexed by ordinal in ArmorItem.Type's order HELMET, CHESTPLATE, LEGGINGS,
                // BOOTS, which gives 10, 16, 14 and 10.
                return new int[]{10, 16, 14, 10}[type.ordinal()];
            }

            @Override
            public int m_6646_() {
                return 127;
            }

            @Override
            public SoundEvent m_7344_() {
                // Looked up by key in Forge's sound registry on each call; nothing is cached.
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
            }

            @Override
            public Ingredient m_6230_() {
                // Reads HEBIUM_INGOT when called, so the item registry must be filled by then;
                // each call builds a new Ingredient.
                return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.HEBIUM_INGOT.get()));
            }

            @Override
            public String m_6082_() {
                return "hebium";
            }

            @Override
            public float m_6651_() {
                return 20f;
            }

            @Override
            public float m_6649_() {
                return 1f;
            }
        }, type, properties.m_41486_().m_41497_(Rarity.EPIC));
    }

    public static class Helmet extends HebiumItem {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Item.Properties());
        }
    }

    public static class Chestplate extends HebiumItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
        }
    }

    public static class Leggings extends HebiumItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties());
        }
    }

    public static class Boots extends HebiumItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties());
        }
    }

    /**
     * Registered as an instance from init. A player wears the ultimate armor when the four Hebium
     * pieces fill armor slots 3 (helmet) to 0 (boots).
     */
    public static class abilityHandler {
        /**
         * Each slot's item is compared with ==, and && stops at the first mismatch, so an empty or
         * different slot gives false; the four get() calls need registration done.
         */
        public static boolean isInUltimateArmor(Player player) {
            return player.m_150109_().m_36052_(3).m_41720_() == HeavenBlockModItems.HEBIUM_HELMET.get()
                    && player.m_150109_().m_36052_(2).m_41720_() == HeavenBlockModItems.HEBIUM_CHESTPLATE.get()
                    && player.m_150109_().m_36052_(1).m_41720_() == HeavenBlockModItems.HEBIUM_LEGGINGS.get()
                    && player.m_150109_().m_36052_(0).m_41720_() == HeavenBlockModItems.HEBIUM_BOOTS.get();
        }
    }
}
