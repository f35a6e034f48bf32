// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    /**
     * Abstract here; Minecraft's default returns an empty list.
     */
    NonNullList<Ingredient> m_7527_();
    RecipeType<?> m_6671_();
}
