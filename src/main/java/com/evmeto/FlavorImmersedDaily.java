/*
 * Declares the mincer block and the cover item, and on construction runs the deferred registers so
 * that their RegistryObjects resolve. The static fields only queue suppliers. MEATMINCER.get() is
 * usable only after BLOCKS has been registered, which is why Example constructs this class in a
 * static block before any instance field uses it.
 */
package com.evmeto;

import com.evmeto.block.MeatmincerBlock;
import com.evmeto.recipe.ModRecipeTypes;
import com.evmeto.registration.ModBlockEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's entry point: hands every registry of the mod to the mod event bus. */
@Mod(FlavorImmersedDaily.MOD_ID)
public class FlavorImmersedDaily {

    public static final String MOD_ID = "flavor_immersed_daily";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final RegistryObject<MeatmincerBlock> MEATMINCER =
            BLOCKS.register("meatmincer", () -> new MeatmincerBlock(Block.Properties.m_284310_()));
    /**
     * The unseal test expects one of these back in a survival player's inventory.
     */
    public static final RegistryObject<Item> MINCER_COVER =
            ITEMS.register("mincer_cover", () -> new Item(new Item.Properties()));

    public FlavorImmersedDaily() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        // This comes after BLOCKS because the block-entity supplier calls MEATMINCER.get(). Where
        // registers fill their registries at once, swapping the two would pass a null block.
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModRecipeTypes.RECIPE_TYPES.register(bus);
    }
}
