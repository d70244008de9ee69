// Minecraft stand-in.
package net.minecraft.world.level;

public class Level {
    /**
     * Fixed at -64; Minecraft takes it from the dimension.
     */
    public int getMinY() { return -64; }
}
