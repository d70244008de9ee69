/*
 * Power cell tiers and their energy capacities; the ordinal plus one numbers the cell ids and side
 * textures.
 */
package mcjty.rftoolspower.modules.powercell.data;

public enum Tier {
    TIER1(250_000), TIER2(1_000_000), TIER3(4_000_000);

    public final int capacity;

    Tier(int capacity) {
        this.capacity = capacity;
    }
}
