// Minecraft stand-in.
package net.minecraft.client.gui;

public class Gui {
    private Object overlay = "loading";

    /** The loading overlay; null once loaded. */
    public Object overlay() { return overlay; }

    public void setOverlay(Object overlay) { this.overlay = overlay; }
}
