// Stand-in for Minecraft's Player (the mod's host): profile, food, inventory and abilities, its tick, with
// the game's paths of a left click on an entity and of a right click with an item or on a block.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private boolean creative;
    private float attackStrength = 1.0f;

    public Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        m_21051_(Attributes.f_22281_).m_22100_(1);
    }

    /** A player's part of a game tick: Forge's START, the living tick, its inventory's stacks, then END. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        inventory.tick(this);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public float m_36403_(float partialTick) {
        return attackStrength;
    }

    public void setAttackStrength(float attackStrength) {
        this.attackStrength = attackStrength;
    }

    public void m_5704_(Entity target) {
    }

    public void m_5700_(Entity target) {
    }

    public void m_36346_() {
    }

    public void m_36384_(boolean sprinting) {
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.items.get(inventory.selected);
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }

    /**
     * A left click on an entity: the held item's onLeftClickEntity may take it over; else the target is
     * hurt by the attack damage (base and the held stack's modifiers), and a landed hit calls hurtEnemy.
     */
    public void attack(Entity target) {
        ItemStack stack = m_21205_();
        Item item = stack.m_41720_();
        // The game posts Forge's AttackEntityEvent before this hook; this stub doesn't.
        if (item.onLeftClickEntity(stack, this, target)) {
            return;
        }
        // Unlike the game, attack strength, criticals, sweeps and enchantment bonuses don't scale
        // this damage.
        double damage = m_21051_(Attributes.f_22281_).m_22115_();
        for (AttributeModifier modifier : stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            damage += modifier.m_22218_();
        }
        if (target.m_6469_(m_269291_().playerAttack(this), (float) damage) && target instanceof LivingEntity victim) {
            item.m_7579_(stack, victim, this);
        }
    }

    /**
     * A right click with the item in a hand: Forge's RightClickItem event, then the item's use; a use that
     * starts eating finishes at once.
     */
    public InteractionResult useItem(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) {
            return InteractionResult.PASS;
        }
        ItemStack stack = m_21120_(hand);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.getResult() == InteractionResult.CONSUME && stack.m_41720_().m_8105_(stack) > 0) {
            m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND,
                    stack.m_41720_().m_5922_(result.getObject(), m_9236_(), this));
        }
        return result.getResult();
    }

    /** A right click on a block: Forge's RightClickBlock event. */
    public void useItemOn(InteractionHand hand, BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos));
    }
}
