/*
 * Tests offered stacks against the recipe's ingredients, in any order and ignoring counts. Each
 * ingredient needs some offered stack it accepts, and one stack may serve several ingredients, so
 * two beef ingredients both match a single beef stack.
 */
package com.evmeto.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/** A cooking recipe; an empty appliance means any appliance. */
public record CookingRecipe(NonNullList<Ingredient> ingredients, ItemStack result, int cookingTime, String appliance)
        implements Recipe<CookingRecipeInput> {

    public ItemStack getResult() { return result; }
    public int getCookingTime() { return cookingTime; }
    public String getAppliance() { return appliance; }

    /**
     * An empty ingredient list makes allMatch true, so such a recipe matches any input, even no
     * stacks.
     */
    @Override
    public boolean m_5818_(CookingRecipeInput input, Level level) {
        // Every ingredient must accept one of the offered stacks.
        return ingredients.stream().allMatch(ing -> input.stacks().stream().anyMatch(ing));
    }

    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
    @Override public RecipeType<?> m_6671_() { return ModRecipeTypes.COOKING.get(); }
}
