/*
 * Client wiring. init, run on client setup, installs the model swap and the card's item property,
 * and registerScreens binds the power cell menu type to a plain AbstractContainerScreen. The swap
 * is a model-loading plugin that wraps the baked model of each PowerCellBlock state in
 * PowerCellBakedModel and returns other models unchanged.
 */
package mcjty.rftoolspower.setup;

import mcjty.lib.fabric.client.event.RegisterMenuScreensEvent;
import mcjty.lib.fabric.eventbus.lifecycle.FMLClientSetupEvent;
import mcjty.rftoolspower.modules.dimensionalcell.items.PowerCellCardItem;
import mcjty.rftoolspower.modules.powercell.blocks.PowerCellBlock;
import mcjty.rftoolspower.modules.powercell.client.PowerCellBakedModel;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public final class ClientSetup {

    private ClientSetup() {
    }

    public static void init(FMLClientSetupEvent event) {
        // Only registers the plugin; the wrapping itself happens when block models are baked.
        registerModelSwap();
        PowerCellCardItem.initOverrides();
    }

    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(Registration.POWERCELL_MENU, AbstractContainerScreen::new);
    }

    public static void registerModelSwap() {
        ModelLoadingPlugin.register(context -> context.modifyBlockModelAfterBake().register((model, bake) ->
                bake.state().getBlock() instanceof PowerCellBlock ? new PowerCellBakedModel(model) : model));
    }
}
