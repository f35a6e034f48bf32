// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;
import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
public record Ingredient(ItemStack[] m_43908_) implements Predicate<ItemStack> {
    public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(stacks); }
    /**
     * An empty ingredient matches nothing; Minecraft's matches empty stacks.
     */
    @Override public boolean test(ItemStack stack) { return Arrays.stream(m_43908_).anyMatch(s -> ItemStack.m_41656_(s, stack)); }
}
