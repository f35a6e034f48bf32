// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    final Item item;
    int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public ItemStack m_41777_() { return m_255036_(count); }
    public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public void m_41764_(int count) { this.count = count; }
    public int m_41613_() { return count; }
    public void m_41769_(int amount) { count += amount; }
    /**
     * Fixed at 64; Minecraft uses the item's own limit, such as 16 or 1.
     */
    public int m_41741_() { return 64; }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.item == b.item; }
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.put("id", "" + BuiltInRegistries.f_257033_.m_7981_(item));
        // Stored as an int here; Minecraft stores Count as a byte.
        tag.m_128405_("Count", count);
        return tag;
    }
    public static ItemStack m_41712_(CompoundTag tag) {
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation((String) tag.get("id"))), tag.m_128451_("Count"));
    }
    @Override public String toString() { return m_41619_() ? "empty" : count + " " + BuiltInRegistries.f_257033_.m_7981_(item); }
}
