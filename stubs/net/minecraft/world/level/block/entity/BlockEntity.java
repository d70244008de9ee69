// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity {
    protected Level level;

    public void setLevel(Level level) { this.level = level; }
}
