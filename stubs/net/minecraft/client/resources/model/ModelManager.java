// Minecraft stand-in.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public record ModelManager(Map<BlockState, BlockStateModel> getBlockStateModelSet) {}
