/*
 * Stores a power cell's energy up to its tier's capacity and serves as its own IEnergyStorage. The
 * static ModelProperty keys let PowerCellBakedModel read one SideType per face, plus the tier,
 * from ModelData.
 */
package mcjty.rftoolspower.modules.powercell.blocks;

import mcjty.lib.fabric.client.model.data.ModelProperty;
import mcjty.lib.fabric.energy.IEnergyStorage;
import mcjty.rftoolspower.modules.powercell.data.SideType;
import mcjty.rftoolspower.modules.powercell.data.Tier;

import net.minecraft.world.level.block.entity.BlockEntity;

public class PowerCellTileEntity extends BlockEntity implements IEnergyStorage {

    public static final ModelProperty<SideType> NORTH = new ModelProperty<>(), SOUTH = new ModelProperty<>(),
            WEST = new ModelProperty<>(), EAST = new ModelProperty<>(), UP = new ModelProperty<>(), DOWN = new ModelProperty<>();
    public static final ModelProperty<Tier> TIER = new ModelProperty<>();

    private final Tier tier;
    /**
     * Kept within 0 to tier.capacity for non-negative requests: receiving is capped by the free
     * room, extracting by the stock.
     */
    private int energy;

    public PowerCellTileEntity(Tier tier) {
        this.tier = tier;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // For example, a TIER1 cell holding 249,000 that is offered 5,000 takes only 1,000.
        int received = Math.min(maxReceive, tier.capacity - energy);
        // With simulate set, the amount is reported but the stock stays unchanged; the same holds
        // for extractEnergy.
        if (!simulate) energy += received;
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.min(maxExtract, energy);
        if (!simulate) energy -= extracted;
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return tier.capacity;
    }
}
