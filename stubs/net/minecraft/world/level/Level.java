// Stand-in for Minecraft's Level: keeps the entities added to it; plays no sound, has no clients.
package net.minecraft.world.level;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.item.ItemEntity;
public class Level {
    public final boolean f_46443_;
    public final List<ItemEntity> entities = new ArrayList<>();
    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
    public void m_5594_(Object... sound) {}
    public void m_7260_(Object... blockUpdate) {}
    public void m_7967_(ItemEntity entity) { entities.add(entity); }
}
