// Stand-in for Minecraft's TieredItem (the mod's host): a tool of a tier; its main hand modifiers are
// the attack damage (damage + tier bonus) and the attack speed.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    protected TieredItem(Tier tier, int attackDamage, float attackSpeed, String modifierName, Properties properties) {
        super(properties);
        this.maxDamage = tier.m_6609_();
        // Vanilla builds these in SwordItem and DiggerItem; TieredItem itself has none.
        this.defaultModifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, modifierName, attackDamage + tier.m_6631_(), AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, modifierName, attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }
}
