// Stand-in for Minecraft's ResourceLocation: an id written "namespace:path".
package net.minecraft.resources;
public record ResourceLocation(String id) {
    public ResourceLocation(String namespace, String path) { this(namespace + ":" + path); }
    @Override public String toString() { return id; }
}
