// Stand-in for Minecraft's EnchantmentHelper (the mod's host): reads and writes a stack's enchantment list.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** The level of the first matching entry, 0 to 255; 0 without one. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) {
            return 0;
        }
        return stack.enchantments.stream().filter(entry -> entry.getKey() == enchantment)
                .mapToInt(entry -> Math.max(0, Math.min(255, entry.getValue()))).findFirst().orElse(0);
    }

    /** A new mutable map of the list; a later duplicate wins. */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        stack.enchantments.forEach(entry -> map.put(entry.getKey(), entry.getValue()));
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments.clear();
        enchantments.forEach(stack::m_41663_);
    }

    /** Sweeping Edge on the main hand: 1 - 1 / (level + 1), or 0. */
    public static float m_44821_(LivingEntity entity) {
        int level = m_44843_(Enchantments.f_44983_, entity.m_21205_());
        return level > 0 ? 1.0f - 1.0f / (level + 1) : 0.0f;
    }
}
