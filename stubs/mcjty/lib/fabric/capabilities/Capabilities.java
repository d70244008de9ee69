// Stand-in for the maker's library.
package mcjty.lib.fabric.capabilities;

import mcjty.lib.fabric.energy.IEnergyStorage;

import net.minecraft.core.Direction;

public interface Capabilities {
    interface EnergyStorage {
        BlockCapability<IEnergyStorage, Direction> BLOCK = new BlockCapability<>("energy");
    }
}
