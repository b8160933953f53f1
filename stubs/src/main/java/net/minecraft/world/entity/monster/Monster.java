// Stand-in for Minecraft's Monster (the mod's host): a hostile mob that can hit a target.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Monster extends LivingEntity {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(level);
    }

    /** A melee hit with this mob's attack damage. */
    public boolean doHurtTarget(Entity target) {
        // Game also adds knockback and enchantments.
        return target.m_6469_(m_269291_().mobAttack(this), (float) m_21051_(Attributes.f_22281_).m_22135_());
    }
}
