/*
 * Fabric entry point that builds the mod on its own event bus. It then posts common setup and
 * capability registration, in that order, before enabling the optional startup verification. MOD
 * must be set here because the client initializer reads it.
 */
package mcjty.rftoolspower.fabric;

import mcjty.lib.fabric.capabilities.RegisterCapabilitiesEvent;
import mcjty.lib.fabric.eventbus.EventBus;
import mcjty.lib.fabric.eventbus.IEventBus;
import mcjty.lib.fabric.eventbus.lifecycle.FMLCommonSetupEvent;
import mcjty.lib.fabric.fml.ModContainer;
import mcjty.rftoolspower.RFToolsPower;

import net.fabricmc.api.ModInitializer;

public class RFToolsPowerFabric implements ModInitializer {

    public static final IEventBus MOD_BUS = new EventBus("rftoolspower-mod");
    public static RFToolsPower MOD;

    @Override
    public void onInitialize() {
        MOD = new RFToolsPower(new ModContainer("rftoolspower"), MOD_BUS);
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        PortVerification.register();
    }
}
