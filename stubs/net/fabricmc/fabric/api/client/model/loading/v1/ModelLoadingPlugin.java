// Fabric stand-in.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;

public interface ModelLoadingPlugin {
    /**
     * Fabric keeps registered plugins internally; this stub puts them in a public list that
     * Minecraft.loadResources reads.
     */
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    void initialize(Context context);

    static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

    interface Context {
        Event<ModelModifier.AfterBakeBlock> modifyBlockModelAfterBake();
    }
}
