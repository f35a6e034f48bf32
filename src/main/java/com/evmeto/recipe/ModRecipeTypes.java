/*
 * Registers the mod's one recipe type, flavor_immersed_daily:cooking, which CookingRecipe returns
 * from m_6671_.
 */
package com.evmeto.recipe;

import com.evmeto.FlavorImmersedDaily;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, FlavorImmersedDaily.MOD_ID);

    /**
     * The anonymous subclass yields a distinct instance, and recipe lookup by type compares
     * instances with ==.
     */
    public static final RegistryObject<RecipeType<CookingRecipe>> COOKING =
            RECIPE_TYPES.register("cooking", () -> new RecipeType<CookingRecipe>() {});
}
