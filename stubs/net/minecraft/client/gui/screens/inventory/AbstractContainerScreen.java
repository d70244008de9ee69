// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;

    public AbstractContainerScreen(T menu) { this.menu = menu; }
}
