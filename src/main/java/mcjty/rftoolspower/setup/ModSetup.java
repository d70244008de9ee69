/*
 * Builds the listener that registers each block in Registration.CELLS for the energy capability.
 * Its provider returns the block entity itself when it is a PowerCellTileEntity and null
 * otherwise, ignoring level, position, state and side.
 */
package mcjty.rftoolspower.setup;

import java.util.function.Consumer;

import mcjty.lib.fabric.capabilities.Capabilities;
import mcjty.lib.fabric.capabilities.RegisterCapabilitiesEvent;
import mcjty.rftoolspower.modules.powercell.blocks.PowerCellTileEntity;

import net.minecraft.world.level.block.Block;

public class ModSetup {

    public Consumer<RegisterCapabilitiesEvent> getBlockCapabilityRegistrar() {
        return event -> event.registerBlock(Capabilities.EnergyStorage.BLOCK,
                (level, pos, state, blockEntity, side) -> blockEntity instanceof PowerCellTileEntity cell ? cell : null,
                Registration.CELLS.toArray(Block[]::new));
    }
}
