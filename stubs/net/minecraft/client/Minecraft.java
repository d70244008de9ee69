// Minecraft stand-in.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.resources.model.AtlasManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    private final AtlasManager atlasManager = new AtlasManager();
    private ModelManager modelManager;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Null until loadResources has run, whereas the game creates its ModelManager while
     * constructing Minecraft.
     */
    public ModelManager getModelManager() { return modelManager; }

    public AtlasManager getAtlasManager() { return atlasManager; }

    /**
     * Unlike the game's asynchronous resource reload of JSON models, this builds all models at
     * once on the calling thread. Each block state gets one quad per side, and each after-bake
     * modifier then wraps that model in registration order.
     */
    public void loadResources() throws IOException {
        Event<ModelModifier.AfterBakeBlock> afterBake = new Event<>();
        ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.initialize(() -> afterBake));
        Map<BlockState, BlockStateModel> models = new HashMap<>();
        for (Block block : BuiltInRegistries.BLOCK) {
            BakedQuad.MaterialInfo info = new BakedQuad.MaterialInfo(layer(BuiltInRegistries.BLOCK.getKey(block)));
            BlockStateModelPart part = side -> side == null ? List.of() : List.of(new BakedQuad(info));
            for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                BlockStateModel model = (random, parts) -> parts.add(part);
                for (ModelModifier.AfterBakeBlock modifier : afterBake.listeners()) {
                    model = modifier.modifyModelAfterBake(model, () -> state);
                }
                models.put(state, model);
            }
        }
        modelManager = new ModelManager(models);
    }

    /** As the game does: a partly transparent pixel makes the texture TRANSLUCENT, else a clear one CUTOUT. */
    private static ChunkSectionLayer layer(Identifier id) throws IOException {
        ChunkSectionLayer layer = ChunkSectionLayer.SOLID;
        try (InputStream in = Minecraft.class.getResourceAsStream("/assets/" + id.getNamespace() + "/textures/block/" + id.getPath() + ".png")) {
            BufferedImage image = in == null ? new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB) : ImageIO.read(in);
            for (int pixel : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
                int alpha = pixel >>> 24;
                if (alpha > 0 && alpha < 255) return ChunkSectionLayer.TRANSLUCENT;
                if (alpha == 0) layer = ChunkSectionLayer.CUTOUT;
            }
        }
        return layer;
    }
}
