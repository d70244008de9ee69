// Stand-in for the maker's library.
package mcjty.lib.fabric.capabilities;

import net.minecraft.world.level.block.Block;

public class RegisterCapabilitiesEvent {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        for (Block block : blocks) {
            capability.lookup.put(block, provider);
            BlockCapability.registrations().add(new BlockCapability.Registration(block, (BlockCapability) capability, (IBlockCapabilityProvider) provider));
        }
    }
}
