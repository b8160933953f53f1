// Stand-in for Minecraft's Entity (the mod's host): position, timers, flags, removal, persistent data and a
// tick that does nothing.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason {
        KILLED, DISCARDED
    }

    public int f_19797_;
    public int f_19802_;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean invulnerable;
    private boolean invisible;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean sprinting;
    private boolean shiftKeyDown;
    private boolean inWater;
    private RemovalReason removalReason;
    private final CompoundTag persistentData = new CompoundTag();

    /**
     * Unlike Minecraft's Entity, built from a level alone with no entity type, so the sizes below
     * are the same for every entity.
     */
    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** This entity's part of a game tick: nothing for a plain entity. */
    public void tick() {
    }

    public boolean m_6084_() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void m_142467_(RemovalReason reason) {
        removalReason = reason;
    }

    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142036_() {
    }

    public void onRemovedFromWorld() {
    }

    /**
     * Does nothing here; Minecraft passes the event on to the level's listeners.
     */
    public void m_146850_(GameEvent event) {
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }

    public double m_20185_() {
        return position.m_7096_();
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    /**
     * Fixed at 1.62 for every entity; Minecraft's eye height depends on the entity type and pose.
     */
    public float m_20192_() {
        return 1.62f;
    }

    /**
     * A 0.6 by 1.8 box around the feet for every entity, where Minecraft sizes it from the
     * entity's dimensions.
     */
    public AABB m_20191_() {
        return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3);
    }

    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    /** Every entity faces south (yaw 0) here. */
    public float m_146908_() {
        return 0f;
    }

    public void m_6001_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    /**
     * No fire-protection reduction for living entities here, which Minecraft applies before
     * raising the count.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void m_252836_() {
        remainingFireTicks = 0;
    }

    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        airSupply = air;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }

    /** 1 where the eyes are in daylight under the open sky, else 0 (no block light here). */
    public float m_213856_() {
        BlockPos eyes = new BlockPos(m_20183_().m_123341_(), (int) (m_20186_() + m_20192_()), m_20183_().m_123343_());
        return level.m_46461_() && level.m_45527_(eyes) ? 1f : 0f;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }
}
