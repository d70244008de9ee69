// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Ignores the menu, unlike Minecraft, which stores it.
 */
public class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public AbstractContainerScreen(T menu) {}
}
