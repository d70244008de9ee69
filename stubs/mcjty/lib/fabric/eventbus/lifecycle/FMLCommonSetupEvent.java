// Stand-in for the maker's library.
package mcjty.lib.fabric.eventbus.lifecycle;

public class FMLCommonSetupEvent {}
