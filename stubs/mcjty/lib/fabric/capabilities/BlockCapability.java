// Stand-in for the maker's library.
package mcjty.lib.fabric.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    public record Registration(Block block, BlockCapability<Object, Direction> capability, IBlockCapabilityProvider<Object, Direction> provider) {}

    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    final Map<Block, IBlockCapabilityProvider<T, C>> lookup = new HashMap<>();
    private final String name;

    public BlockCapability(String name) { this.name = name; }

    public String name() { return name; }

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        IBlockCapabilityProvider<T, C> provider = lookup.get(state.getBlock());
        return provider == null ? null : provider.getCapability(level, pos, state, blockEntity, context);
    }

    public static List<Registration> registrations() { return REGISTRATIONS; }
}
