// Stand-in for the maker's library.
package mcjty.lib.fabric.client.event;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class RegisterMenuScreensEvent {
    public <M extends AbstractContainerMenu> void register(MenuType<M> type, MenuScreens.ScreenConstructor<M> screen) {
        MenuScreens.SCREENS.put(type, screen);
    }
}
