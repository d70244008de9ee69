/*
 * Client entry point that reuses the mod instance and bus created by the common initializer, so
 * that one must run first. It initializes the client side, posts menu-screen registration and
 * client setup on that bus, then enables client verification.
 */
package mcjty.rftoolspower.fabric;

import mcjty.lib.fabric.client.event.RegisterMenuScreensEvent;
import mcjty.lib.fabric.eventbus.lifecycle.FMLClientSetupEvent;
import mcjty.rftoolspower.fabric.client.ClientPortVerification;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RFToolsPowerFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        RFToolsPowerFabric.MOD.initClient(RFToolsPowerFabric.MOD_BUS);
        RFToolsPowerFabric.MOD_BUS.post(new RegisterMenuScreensEvent());
        RFToolsPowerFabric.MOD_BUS.post(new FMLClientSetupEvent());
        ClientPortVerification.register();
    }
}
