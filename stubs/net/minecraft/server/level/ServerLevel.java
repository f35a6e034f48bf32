// Stand-in for Minecraft's ServerLevel, with its RecipeManager of loaded recipes.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
public class ServerLevel extends Level {
    final RecipeManager recipes = new RecipeManager();
    public ServerLevel() { super(false); }
    /**
     * Only on ServerLevel here; Minecraft gives every Level a recipe manager.
     */
    public RecipeManager m_7465_() { return recipes; }
    public static class RecipeManager extends ArrayList<Recipe<?>> {
        public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) { return stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList(); }
    }
}
