/*
 * Item-model range property with no state; MAP_CODEC is a unit codec for its one instance,
 * registered under rftoolspower:linked.
 */
package mcjty.rftoolspower.modules.dimensionalcell.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;

public record PowerCardLinkedProperty() implements RangeSelectItemModelProperty {

    public static final MapCodec<PowerCardLinkedProperty> MAP_CODEC = MapCodec.unit(new PowerCardLinkedProperty());
}
