// Minecraft stand-in.
package net.minecraft.util;

/**
 * Holds the seed only and draws no numbers.
 */
public record RandomSource(long seed) {
    public static RandomSource create(long seed) { return new RandomSource(seed); }
}
