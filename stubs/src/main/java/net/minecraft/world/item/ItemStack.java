// Stand-in for Minecraft's ItemStack (the mod's host), with Forge's stack hooks: item, count, tag,
// enchantments, damage value and its own attribute modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;
    /** The enchantment list in order, duplicates kept, as the stack's tag holds it. */
    public final List<Map.Entry<Enchantment, Integer>> enchantments = new ArrayList<>();
    private Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> modifiers;

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public boolean m_41619_() {
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41749_(String key) {
        if (tag != null) {
            tag.m_128473_(key);
            if (tag.isEmpty()) {
                tag = null;
            }
        }
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.add(Map.entry(enchantment, level));
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return EnchantmentHelper.m_44831_(this);
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || (entity instanceof Player player && player.m_7500_())
                || item.maxDamage <= 0 || (tag != null && tag.m_128471_("Unbreakable"))) {
            return;
        }
        // The whole amount is added with no Unbreaking roll, unlike the game, which lets
        // Unbreaking skip damage points before raising the value.
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        if (modifiers == null) {
            modifiers = new EnumMap<>(EquipmentSlot.class);
        }
        modifiers.computeIfAbsent(slot, s -> ArrayListMultimap.create()).put(attribute, modifier);
    }

    /**
     * No Forge ItemAttributeModifierEvent is posted, unlike Forge, which lets listeners change the
     * returned modifiers.
     */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        if (modifiers == null) {
            return item.m_7167_(slot);
        }
        return modifiers.getOrDefault(slot, ArrayListMultimap.create());
    }

    public AABB getSweepHitBox(Player player, Entity target) {
        return target.m_20191_().inflate(1.0, 0.25, 1.0);
    }
}
