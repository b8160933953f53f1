// Stand-in for Minecraft's Enchantments (the mod's host): the enchantments the mod names.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /**
     * Bare objects with no rarity, category or level range, unlike the game's enchantments.
     */
    public static final Enchantment f_44963_ = new Enchantment();
    public static final Enchantment f_44975_ = new Enchantment();
    public static final Enchantment f_44977_ = new Enchantment();
    public static final Enchantment f_44981_ = new Enchantment();
    public static final Enchantment f_44982_ = new Enchantment();
    public static final Enchantment f_44983_ = new Enchantment();
    public static final Enchantment f_44984_ = new Enchantment();
    public static final Enchantment f_44986_ = new Enchantment();
    public static final Enchantment f_44987_ = new Enchantment();
}
