/*
 * Power cell block bound to one Tier, which it passes to each block entity it creates, so the
 * entity's capacity matches the block.
 */
package mcjty.rftoolspower.modules.powercell.blocks;

import mcjty.rftoolspower.modules.powercell.data.Tier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PowerCellBlock extends Block implements EntityBlock {

    /**
     * Public because Registration derives the block id from this tier's ordinal.
     */
    public final Tier tier;

    public PowerCellBlock(Tier tier) {
        this.tier = tier;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PowerCellTileEntity(tier);
    }
}
