// Stand-in for Minecraft's SwordItem (the mod's host): "Weapon modifier" damage and speed.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, "Weapon modifier", properties);
    }
}
