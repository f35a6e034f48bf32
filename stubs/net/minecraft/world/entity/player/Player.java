// Stand-in for Minecraft's Player and its Inventory of up to 36 stacks.
package net.minecraft.world.entity.player;
import java.util.ArrayList;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public record Player(Level level, boolean m_7500_, Inventory m_150109_) {
    public Player(Level level, boolean creative) { this(level, creative, new Inventory()); }
    public void m_36176_(ItemStack stack, boolean traceItem) { level.m_7967_(new ItemEntity(level, 0, 0, 0, stack)); }
    public static class Inventory extends ArrayList<ItemStack> {
        /**
         * Never merges; Minecraft's merges stacks, rejects empty ones and shrinks the argument.
         */
        public boolean m_36054_(ItemStack stack) { return size() < 36 && add(stack); }
    }
}
