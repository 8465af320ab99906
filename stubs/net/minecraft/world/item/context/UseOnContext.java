// Stand-in for Minecraft (host): an item used on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    private final BlockPos clickedPos;

    public UseOnContext(Level level, BlockPos clickedPos) {
        this.level = level;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() { return level; }
    public BlockPos getClickedPos() { return clickedPos; }
}
