// Example of the host stand-in: loads the mod as Forge would and plays a short scene through the game's
// paths, then prints what the mod's handlers did.
package example;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.CustomEventAndUtils;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

public class Scene {
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoader.load(HeavenBlockMod.class, CustomEventAndUtils.class, CustomEventAndUtils.MobEvents.class,
                CustomEventAndUtils.JoJoReferencedEvents.class, CustomEventAndUtils.ForgeBusEvents.class,
                HebiumSwordItem.SwordUtils.class);
        RangedAttribute maxHealth = (RangedAttribute) Attributes.f_22276_;
        System.out.println("MAX_HEALTH range: " + maxHealth.f_22307_ + " to " + maxHealth.f_22308_);

        Level level = new Level(false);
        level.setDifficulty(Difficulty.HARD);
        Player steve = new Player(level, new GameProfile(UUID.randomUUID(), "Steve"));
        BattleBossEntity boss = new BattleBossEntity(null, level);
        Zombie zombie = new Zombie(level);
        List.of(steve, boss, zombie).forEach(level::m_7967_);

        boss.doHurtTarget(steve);
        System.out.println("Steve's health after the boss's attack: " + steve.m_21223_());

        Player alex = new Player(level, new GameProfile(UUID.randomUUID(), "Alex"));
        alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get()));
        zombie.m_6034_(20, 0, 0);
        alex.m_6034_(19, 0, 0);
        alex.attack(zombie);
        System.out.println("Zombie's drops: " + drops(level, zombie));
        boss.m_6034_(-20, 0, 0);
        alex.m_6034_(-19, 0, 0);
        alex.attack(boss);
        System.out.println("Boss's drops: " + drops(level, boss));
    }

    private static List<String> drops(Level level, LivingEntity dead) {
        Map<Item, String> names = new HashMap<>();
        for (RegistryObject<Item> entry : HeavenBlockModItems.REGISTRY.getEntries()) {
            names.put(entry.get(), entry.getId().path());
        }
        return level.m_45976_(ItemEntity.class, dead.m_20191_()).stream().map(ItemEntity::m_32055_)
                .map(stack -> stack.m_41613_() + " " + names.get(stack.m_41720_())).toList();
    }
}
