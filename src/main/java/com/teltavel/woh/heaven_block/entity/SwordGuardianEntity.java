/*
 * Hostile mob type adding nothing to Monster: the constructor forwards type and level, and the
 * nested class is empty.
 */
package com.teltavel.woh.heaven_block.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SwordGuardianEntity extends Monster {
    public SwordGuardianEntity(EntityType<? extends SwordGuardianEntity> type, Level world) {
        super(type, world);
    }

    public static class SwordGuardianEventHandler {
    }
}
