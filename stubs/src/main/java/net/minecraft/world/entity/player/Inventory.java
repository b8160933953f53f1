// Stand-in for Minecraft's Inventory (the mod's host): 36 main slots, 4 armor slots (0 boots to 3
// helmet) and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    int selected;

    /** Each stack's inventoryTick, with its index in its own part; only the selected main slot is selected. */
    void tick(Player player) {
        for (List<ItemStack> part : List.of(items, armor, offhand)) {
            for (int i = 0; i < part.size(); i++) {
                ItemStack stack = part.get(i);
                stack.m_41720_().m_6883_(stack, player.m_9236_(), player, i, part == items && i == selected);
            }
        }
    }

    public ItemStack m_36052_(int slot) {
        return armor.get(slot);
    }

    public boolean m_36063_(ItemStack stack) {
        return List.of(items, armor, offhand).stream().flatMap(List::stream)
                .anyMatch(held -> !held.m_41619_() && held.m_41720_() == stack.m_41720_());
    }

    /** Puts the stack into the first empty main slot. */
    public boolean m_36054_(ItemStack stack) {
        // Unlike the game, never merges into partial stacks.
        int slot = items.indexOf(ItemStack.EMPTY);
        if (stack.m_41619_() || slot < 0) {
            return false;
        }
        items.set(slot, stack);
        return true;
    }
}
