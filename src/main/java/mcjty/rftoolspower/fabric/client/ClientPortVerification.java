/*
 * Verifies client resources once the game has finished loading, when rftoolspower.verifyPort is
 * true. It checks that each power cell block bakes to the expected model with the expected quads
 * and that the glass-like blocks have translucent quads. It also checks that the power cell card's
 * range-select item property is registered and that each of this mod's menu types has a screen.
 * register() adds a client tick listener, and tick() waits for a tick with no overlay and a model
 * manager, then sets the done flag and calls run() once. Each check appends messages to run()'s
 * problem list, and run() logs the totals and records them with PortVerifyHalt.
 */
package mcjty.rftoolspower.fabric.client;

import java.util.ArrayList;
import java.util.List;

import mcjty.lib.fabric.PortVerifyHalt;
import mcjty.lib.fabric.client.model.data.ModelData;
import mcjty.rftoolspower.modules.dimensionalcell.client.PowerCardLinkedProperty;
import mcjty.rftoolspower.modules.powercell.blocks.PowerCellTileEntity;
import mcjty.rftoolspower.modules.powercell.client.PowerCellBakedModel;
import mcjty.rftoolspower.modules.powercell.data.SideType;
import mcjty.rftoolspower.modules.powercell.data.Tier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.renderer.v1.Renderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client-side self-verification of models, item properties and menu screens.
 * Off by default; {@code -Drftoolspower.verifyPort=true}.
 */
@Environment(EnvType.CLIENT)
public final class ClientPortVerification {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final String PROPERTY = "rftoolspower.verifyPort";

    /** The power cell tiers, each its own block. */
    private static final List<String> POWER_CELLS = List.of("cell1", "cell2", "cell3");

    /** Blocks whose model must put quads in the TRANSLUCENT layer. */
    private static final List<String> GLASS_BLOCKS = List.of(
            "dimensionalcell", "dimensionalcell_advanced", "dimensionalcell_simple",
            "dimensionalcell_creative", "endergenic");

    /**
     * Once set, every later tick returns at once, so the checks run at most once per session.
     */
    private static boolean done = false;

    private ClientPortVerification() {
    }

    public static void register() {
        // Reads the same property as the server-side verification, so one flag turns on both.
        if (!Boolean.getBoolean(PROPERTY)) return;
        ClientTickEvents.END_CLIENT_TICK.register(ClientPortVerification::tick);
    }

    private static void tick(Minecraft minecraft) {
        // Runs once, on the first tick with no loading overlay and a model manager present.
        if (done || minecraft.gui.overlay() != null || minecraft.getModelManager() == null) {
            return;
        }
        // Set before run(), so even if run() throws, it is not retried on the next tick.
        done = true;
        run(minecraft);
    }

    private static void run(Minecraft minecraft) {
        List<String> problems = new ArrayList<>();
        int checks = 0;

        // One check per cell tier and per glass block; with three cells, five glass blocks and the
        // two checks below, run() reports 10 checks.
        for (String cell : POWER_CELLS) {
            checks++;
            checkPowerCellModel(minecraft, cell, problems);
        }
        for (String glass : GLASS_BLOCKS) {
            checks++;
            checkTranslucent(minecraft, glass, problems);
        }

        // The power cell card's range-select item property must be registered.
        checks++;
        // Only tests that MAP_CODEC is among the mapper's registered codecs, not which id it is
        // registered under.
        if (!RangeSelectItemModelProperties.ID_MAPPER.values().contains(PowerCardLinkedProperty.MAP_CODEC)) {
            problems.add("range-select item property rftoolspower:linked is not registered - PowerCellCardItem.initOverrides did not run. The power cell card renders as the missing model.");
        }

        // Every menu type of this mod needs a screen.
        checks++;
        checkMenuScreens(problems);

        LOGGER.info("[port-verify/client] rftoolspower: {} check(s) run, {} problem(s)", checks, problems.size());
        for (String problem : problems) {
            LOGGER.error("[port-verify/client] PROBLEM: {}", problem);
        }
        if (problems.isEmpty()) {
            LOGGER.info("[port-verify/client] rftoolspower OK");
        }
        // Recorded under its own key, so client results stay apart from the server's
        // rftoolspower:startup entry.
        PortVerifyHalt.record("rftoolspower:client-startup", checks, problems);
    }

    private static Block block(String name) {
        // Names are paths in the rftoolspower namespace; for example, cell2 becomes
        // rftoolspower:cell2.
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("rftoolspower", name));
    }

    /**
     * Checks that every state of the block bakes to {@link PowerCellBakedModel} and that the
     * model emits 6 quads with no sides set and 7 with an input on the north side.
     */
    private static void checkPowerCellModel(Minecraft minecraft, String name, List<String> problems) {
        Block block = block(name);
        int states = 0;
        // Every property combination of the block is tried; the first failing state adds one
        // problem and ends the check for this block, so later states go unreported.
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            states++;
            BlockStateModel model = minecraft.getModelManager().getBlockStateModelSet().get(state);
            // The pattern match both tests and casts; a model of any other class is reported by
            // its class name.
            if (!(model instanceof PowerCellBakedModel powerCell)) {
                problems.add(state + " baked to " + model.getClass().getName()
                        + ", not PowerCellBakedModel - ClientSetup.registerModelSwap (modifyBlockModelAfterBake) did not reach this block.");
                return;
            }
            // Count the emitted quads instead of trusting the model class alone.
            ModelData plain = data(SideType.NONE);
            ModelData input = data(SideType.INPUT);
            // Both counts use the same state and differ only in the north side value, so the
            // expected extra quad comes from that one input marking.
            int faces = quadCount(powerCell, state, plain);
            int marked = quadCount(powerCell, state, input);
            if (faces != 6 || marked != 7) {
                problems.add(state + ": PowerCellBakedModel emits " + faces + " quads with no sides set and "
                        + marked + " with an input on the north side - expected upstream's 6 and 7.");
                return;
            }
        }
        // states is only reported here, after every state passed both tests.
        LOGGER.info("[port-verify/client] rftoolspower:{} -> PowerCellBakedModel in all {} states (6 / 7 quads)", name, states);
    }

    /**
     * Every side is NONE except north, and the tier is fixed at TIER1, so only the north value
     * varies between the two counts.
     */
    private static ModelData data(SideType north) {
        return ModelData.builder()
                .with(PowerCellTileEntity.NORTH, north)
                .with(PowerCellTileEntity.SOUTH, SideType.NONE)
                .with(PowerCellTileEntity.WEST, SideType.NONE)
                .with(PowerCellTileEntity.EAST, SideType.NONE)
                .with(PowerCellTileEntity.UP, SideType.NONE)
                .with(PowerCellTileEntity.DOWN, SideType.NONE)
                .with(PowerCellTileEntity.TIER, Tier.TIER1)
                .build();
    }

    private static int quadCount(PowerCellBakedModel model, BlockState state, ModelData data) {
        // A one-element array lets the lambda increment a count, since captured locals must be
        // effectively final.
        int[] count = {0};
        // The emitter adds one per emitted quad, seed 42 makes any random model choice repeatable,
        // and the predicate accepts every direction, so no face is left out.
        model.emitQuads(Renderer.get().quadEmitter(quad -> count[0]++), state,
                RandomSource.create(42L), data, direction -> true);
        return count[0];
    }

    private static void checkTranslucent(Minecraft minecraft, String name, List<String> problems) {
        // Only the default state is checked.
        BlockState state = block(name).defaultBlockState();
        List<BlockStateModelPart> parts = new ArrayList<>();
        minecraft.getModelManager().getBlockStateModelSet().get(state)
                .collectParts(RandomSource.create(42L), parts);

        int total = 0;
        int translucent = 0;
        for (BlockStateModelPart part : parts) {
            // Copied into a new list so the six directions' quads can be appended to the unculled
            // ones without touching the part's own list.
            List<BakedQuad> quads = new ArrayList<>(part.getQuads(null));
            for (Direction direction : Direction.values()) {
                quads.addAll(part.getQuads(direction));
            }
            for (BakedQuad quad : quads) {
                total++;
                // The layer is read per quad from its material info, so one translucent quad among
                // solid ones is enough to pass.
                if (quad.materialInfo().layer() == ChunkSectionLayer.TRANSLUCENT) {
                    translucent++;
                }
            }
        }

        // An empty model is reported and returns first, so it is never also reported as
        // non-translucent.
        if (total == 0) {
            problems.add("rftoolspower:" + name + " has NO quads - its model did not load.");
            return;
        }
        if (translucent == 0) {
            problems.add("rftoolspower:" + name + " has " + total + " quads and NONE in the TRANSLUCENT layer: its glass renders solid (catalog B1). 26.x takes the layer from the texture's pixels.");
            return;
        }
        // Logs counts such as 4 of 12 quads for a passing block.
        LOGGER.info("[port-verify/client] rftoolspower:{}: {} of {} quads TRANSLUCENT", name, translucent, total);
    }

    private static void checkMenuScreens(List<String> problems) {
        List<Identifier> missing = new ArrayList<>();
        int total = 0;
        // Walks the whole menu registry and keeps only ids in the rftoolspower namespace; entries
        // without an id are skipped.
        for (MenuType<?> type : BuiltInRegistries.MENU) {
            Identifier id = BuiltInRegistries.MENU.getKey(type);
            if (id == null || !"rftoolspower".equals(id.getNamespace())) continue;
            total++;
            if (!MenuScreens.SCREENS.containsKey(type)) {
                missing.add(id);
            }
        }
        // Three outcomes: no menu types at all, some without a screen (all listed in one message),
        // or success logged with the total.
        if (total == 0) {
            problems.add("RFTools Power registered NO menu types - registration itself is broken.");
        } else if (!missing.isEmpty()) {
            problems.add("menu types with NO SCREEN: " + missing + " - right-clicking those blocks opens nothing. RegisterMenuScreensEvent must be posted on THIS mod's bus (RFToolsPowerFabricClient).");
        } else {
            LOGGER.info("[port-verify/client] all {} RFTools Power menu type(s) have a screen", total);
        }
    }
}
