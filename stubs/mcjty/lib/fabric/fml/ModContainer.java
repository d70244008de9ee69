// Stand-in for the maker's library.
package mcjty.lib.fabric.fml;

public record ModContainer(String modId) {}
