package com.evmeto.recipe;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The stacks offered to a cooking recipe. */
public record CookingRecipeInput(List<ItemStack> stacks) implements Container {
}
