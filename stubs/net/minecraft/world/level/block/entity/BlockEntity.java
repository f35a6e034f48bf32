// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntity {
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    final BlockState state;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58858_ = pos; this.state = state; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockState m_58900_() { return state; }
    /**
     * A no-op here; Minecraft's marks the chunk unsaved.
     */
    public void m_6596_() {}
    protected void m_183515_(CompoundTag tag) {}
    public void m_142466_(CompoundTag tag) {}
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    /**
     * Empty here; Forge's default loads the packet's tag.
     */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {}
}
