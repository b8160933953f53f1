// Stand-in for Minecraft's EntityType (the mod's host): only the type of the mobs' constructor argument.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
