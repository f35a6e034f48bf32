/*
 * Serves as the factory for the mincer's block entity and as the source of its ticker, which
 * decides per level whether the entity ticks at all. The test checks that a client level gets
 * null.
 */
package com.evmeto.block;

import com.evmeto.block.entity.MeatmincerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The mincer block: holds a mincer block entity, which only the server ticks. */
public class MeatmincerBlock extends Block implements EntityBlock {

    public MeatmincerBlock(Properties properties) { super(properties); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new MeatmincerBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The type argument is ignored and the cast is unchecked, so this ticker must only be
        // handed mincer entities; position and state are dropped.
        return level.f_46443_ ? null : (lvl, pos, st, be) -> MeatmincerBlockEntity.serverTick((MeatmincerBlockEntity) be);
    }
}
