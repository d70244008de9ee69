// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() { return defaultState; }

    /**
     * Only the default state, rebuilt on each call; Minecraft caches one per block.
     */
    public StateDefinition getStateDefinition() { return new StateDefinition(List.of(defaultState)); }
}
