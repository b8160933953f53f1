// Stand-in for Minecraft's ArmorItem (the mod's host): a piece of armor of a material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.maxDamage = material.m_266425_(type);
    }
}
