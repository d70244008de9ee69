/*
 * Sets up the mod. The constructor registers the blocks, the item and the menu right away, then
 * hooks the energy capability registrar onto the given bus. initClient adds the screen and
 * client-setup listeners, and id builds the identifiers in the rftoolspower namespace that the
 * other classes use.
 */
package mcjty.rftoolspower;

import mcjty.lib.fabric.capabilities.RegisterCapabilitiesEvent;
import mcjty.lib.fabric.client.event.RegisterMenuScreensEvent;
import mcjty.lib.fabric.eventbus.IEventBus;
import mcjty.lib.fabric.eventbus.lifecycle.FMLClientSetupEvent;
import mcjty.lib.fabric.fml.ModContainer;
import mcjty.rftoolspower.setup.ClientSetup;
import mcjty.rftoolspower.setup.ModSetup;
import mcjty.rftoolspower.setup.Registration;

import net.minecraft.resources.Identifier;

public class RFToolsPower {

    public static final String MODID = "rftoolspower";

    public final ModSetup setup = new ModSetup();

    /**
     * Registration happens here at once, but capabilities are bound only later, when the bus posts
     * a RegisterCapabilitiesEvent to the registrar's listener.
     */
    public RFToolsPower(ModContainer container, IEventBus bus) {
        Registration.register();
        bus.addListener(RegisterCapabilitiesEvent.class, setup.getBlockCapabilityRegistrar());
    }

    public void initClient(IEventBus bus) {
        bus.addListener(RegisterMenuScreensEvent.class, ClientSetup::registerScreens);
        bus.addListener(FMLClientSetupEvent.class, ClientSetup::init);
    }

    /**
     * For example, id("cell1") gives rftoolspower:cell1.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }
}
