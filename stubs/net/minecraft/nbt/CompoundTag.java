// Stand-in for Minecraft's CompoundTag: a missing key reads as 0, false or empty.
package net.minecraft.nbt;
import java.util.HashMap;
public class CompoundTag extends HashMap<String, Object> {
    public void m_128365_(String key, Object tag) { put(key, tag); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean b && b; }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Ignores the type; Minecraft gives an empty list when the stored element types differ.
     */
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag l ? l : new ListTag(); }
}
