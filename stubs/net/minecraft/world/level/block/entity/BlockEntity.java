// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity {
    /**
     * Ignores the level, unlike Minecraft, which stores it.
     */
    public void setLevel(Level level) {}
}
