/*
 * Registers the mincer's block-entity type, built from MeatmincerBlockEntity's constructor and
 * valid for the mincer block.
 */
package com.evmeto.registration;

import com.evmeto.FlavorImmersedDaily;
import com.evmeto.block.entity.MeatmincerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, FlavorImmersedDaily.MOD_ID);

    /**
     * The supplier calls MEATMINCER.get(), so BLOCKS must be registered first. The null passed to
     * m_58966_ means no data fixer type.
     */
    public static final RegistryObject<BlockEntityType<MeatmincerBlockEntity>> MEATMINCER =
            BLOCK_ENTITIES.register("meatmincer", () -> BlockEntityType.Builder
                    .m_155273_(MeatmincerBlockEntity::new, FlavorImmersedDaily.MEATMINCER.get()).m_58966_(null));
}
