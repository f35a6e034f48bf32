// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
    public Block(Properties properties) {}
    /**
     * New each call; Minecraft returns one shared default state.
     */
    public BlockState m_49966_() { return new BlockState(); }
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
    }
}
