// Minecraft stand-in.
package net.minecraft.client.renderer.item.properties.numeric;

/**
 * Declares no methods, unlike Minecraft's.
 */
public interface RangeSelectItemModelProperty {}
