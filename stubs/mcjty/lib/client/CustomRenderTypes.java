// Stand-in for the maker's library.
package mcjty.lib.client;

import net.minecraft.client.renderer.RenderType;

public final class CustomRenderTypes {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    public static RenderType translucent() { return TRANSLUCENT; }
}
