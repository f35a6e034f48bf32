// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
public class Registry<T> extends HashMap<ResourceLocation, T> {
    /**
     * A missing id gives null; Minecraft's item registry gives air.
     */
    public T m_7745_(ResourceLocation id) { return get(id); }
    public ResourceLocation m_7981_(T value) {
        for (var entry : entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
}
