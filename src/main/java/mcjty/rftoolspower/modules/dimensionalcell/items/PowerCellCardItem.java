/*
 * Power cell card item whose only added behaviour is initOverrides, which ClientSetup.init calls
 * to register PowerCardLinkedProperty's codec under rftoolspower:linked.
 */
package mcjty.rftoolspower.modules.dimensionalcell.items;

import mcjty.rftoolspower.RFToolsPower;
import mcjty.rftoolspower.modules.dimensionalcell.client.PowerCardLinkedProperty;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.world.item.Item;

public class PowerCellCardItem extends Item {

    public static void initOverrides() {
        RangeSelectItemModelProperties.ID_MAPPER.put(RFToolsPower.id("linked"), PowerCardLinkedProperty.MAP_CODEC);
    }
}
