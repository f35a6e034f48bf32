// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;
import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
public class ItemStackHandler {
    protected final ItemStack[] stacks;
    public ItemStackHandler(int size) { Arrays.fill(stacks = new ItemStack[size], ItemStack.f_41583_); }
    protected void onContentsChanged(int slot) {}
    public int getSlotLimit(int slot) { return 64; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack have = stacks[slot];
        // No isItemValid check or item stack-size cap here; Forge applies both.
        int fit = have.m_41619_() || ItemStack.m_41656_(have, stack) ? Math.min(stack.m_41613_(), getSlotLimit(slot) - have.m_41613_()) : 0;
        if (fit <= 0) return stack;
        if (!simulate) setStackInSlot(slot, stack.m_255036_(have.m_41613_() + fit));
        return stack.m_255036_(stack.m_41613_() - fit);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack have = stacks[slot];
        int taken = Math.min(amount, have.m_41613_());
        if (!simulate && taken > 0) setStackInSlot(slot, have.m_255036_(have.m_41613_() - taken));
        return have.m_255036_(taken);
    }
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Keys are SlotN; Forge writes an Items list with Slot numbers and a Size.
        for (int i = 0; i < stacks.length; i++) if (!stacks[i].m_41619_()) tag.m_128365_("Slot" + i, stacks[i].m_41739_(new CompoundTag()));
        return tag;
    }
    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) stacks[i] = tag.m_128441_("Slot" + i) ? ItemStack.m_41712_(tag.m_128469_("Slot" + i)) : ItemStack.f_41583_;
    }
}
