/*
 * Creates the mod's blocks, card item and power cell menu type, and puts them into the game
 * registries when register is called. CELLS holds one PowerCellBlock per Tier, in Tier order, and
 * is built when the class loads, so ModSetup can read it. register also adds five plain blocks
 * that have no block entity.
 */
package mcjty.rftoolspower.setup;

import java.util.Arrays;
import java.util.List;

import mcjty.rftoolspower.RFToolsPower;
import mcjty.rftoolspower.modules.dimensionalcell.items.PowerCellCardItem;
import mcjty.rftoolspower.modules.powercell.blocks.PowerCellBlock;
import mcjty.rftoolspower.modules.powercell.data.Tier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;

public final class Registration {

    public static final List<PowerCellBlock> CELLS = Arrays.stream(Tier.values()).map(PowerCellBlock::new).toList();
    public static final MenuType<AbstractContainerMenu> POWERCELL_MENU = new MenuType<>();

    private Registration() {
    }

    public static void register() {
        // The id comes from the ordinal plus one: TIER3 (ordinal 2) becomes rftoolspower:cell3.
        CELLS.forEach(cell -> Registry.register(BuiltInRegistries.BLOCK, RFToolsPower.id("cell" + (cell.tier.ordinal() + 1)), cell));
        // These blocks are plain Block instances, so no block entity or energy capability comes
        // with them.
        List.of("dimensionalcell", "dimensionalcell_advanced", "dimensionalcell_simple", "dimensionalcell_creative", "endergenic")
                .forEach(name -> Registry.register(BuiltInRegistries.BLOCK, RFToolsPower.id(name), new Block()));
        Registry.register(BuiltInRegistries.ITEM, RFToolsPower.id("powercell_card"), new PowerCellCardItem());
        Registry.register(BuiltInRegistries.MENU, RFToolsPower.id("powercell"), POWERCELL_MENU);
    }
}
