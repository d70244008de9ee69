// Minecraft stand-in.
package net.minecraft.client.renderer.item.properties.numeric;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;

public final class RangeSelectItemModelProperties {
    /**
     * A plain HashMap here, unlike Minecraft's late-bound id mapper.
     */
    public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new HashMap<>();
}
