// Stand-in for Minecraft's PickaxeItem (the mod's host): "Tool modifier" damage and speed.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, "Tool modifier", properties);
    }
}
