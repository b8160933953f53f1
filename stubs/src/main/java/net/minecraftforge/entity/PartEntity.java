// Stand-in for Forge's PartEntity (the mod's host): a part of a multi-part mob; hurting it hurts the parent.
package net.minecraftforge.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return parent.m_6469_(source, amount);
    }
}
