/*
 * Tests that call Main.main once, with rftoolspower.verifyPort set, and then check what startup
 * left behind. This covers registered blocks, capability registrations, the menu screen, the card
 * property, the results recorded under rftoolspower:startup and rftoolspower:client-startup, the
 * glow cube geometry, cell energy limits and the baked cell model's quads. All tests share that
 * one started game and its static registries, so a test that adds entries removes them afterwards.
 */
package mcjty.rftoolspower;

import static mcjty.rftoolspower.RFToolsPower.id;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mcjty.lib.fabric.PortVerifyHalt;
import mcjty.lib.fabric.PortVerifyHalt.Result;
import mcjty.lib.fabric.capabilities.*;
import mcjty.lib.fabric.client.model.data.ModelData;
import mcjty.rftoolspower.client.SubmitTools;
import mcjty.rftoolspower.modules.dimensionalcell.client.PowerCardLinkedProperty;
import mcjty.rftoolspower.modules.powercell.blocks.*;
import mcjty.rftoolspower.modules.powercell.client.PowerCellBakedModel;
import mcjty.rftoolspower.modules.powercell.data.*;
import mcjty.rftoolspower.setup.Registration;

import net.fabricmc.fabric.api.client.renderer.v1.Renderer;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter.Quad;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.*;

class RFToolsPowerTest {

    @BeforeAll
    static void start() throws Exception {
        // Set before Main.main runs, so startup can already see it.
        System.setProperty("rftoolspower.verifyPort", "true");
        Main.main(new String[0]);
    }

    @Test
    void commonInitRegistersBlocksAndCellEnergy() {
        for (String name : List.of("cell1", "cell2", "cell3", "dimensionalcell", "dimensionalcell_advanced",
                "dimensionalcell_simple", "dimensionalcell_creative", "endergenic")) {
            assertNotNull(BuiltInRegistries.BLOCK.getValue(id(name)), name);
        }
        // Exactly the three cells, in Tier order, may be registered for any capability at this
        // point; another registration left over from a test would break this.
        assertEquals(Registration.CELLS, BlockCapability.registrations().stream().map(BlockCapability.Registration::block).toList());
    }

    @Test
    void serverCheckPasses() {
        // Four server checks with no problems; the exact count ties the test to the number of
        // checks the startup runs.
        assertEquals(new Result(4, List.of()), PortVerifyHalt.results().get("rftoolspower:startup"));
    }

    @Test
    void clientInitRegistersScreenAndCardProperty() {
        // Resolves the menu type by its id and expects a screen constructor bound to it.
        assertTrue(MenuScreens.SCREENS.containsKey(BuiltInRegistries.MENU.getValue(id("powercell"))));
        assertSame(PowerCardLinkedProperty.MAP_CODEC, RangeSelectItemModelProperties.ID_MAPPER.get(id("linked")));
    }

    @Test
    void clientCheckPasses() {
        // Ten client-startup checks, none reporting a problem.
        assertEquals(new Result(10, List.of()), PortVerifyHalt.results().get("rftoolspower:client-startup"));
    }

    @Test
    void submitGlowDrawsSixFacesOfTheEnlargedCube() {
        List<Float> values = new ArrayList<>();
        // Records each vertex as x, y, z followed by u, v, which is five floats per vertex.
        VertexConsumer consumer = new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) { Collections.addAll(values, x, y, z); return this; }

            public VertexConsumer setUv(float u, float v) { Collections.addAll(values, u, v); return this; }
        };
        SubmitTools.submitGlow(new PoseStack(), (pose, type, renderer) -> renderer.render(pose.last(), consumer), id("block/cell_input"));
        // Six faces of four vertices each give 24 vertices, or 120 floats.
        assertEquals(24 * 5, values.size());
        float[] sums = new float[5];
        // i % 5 selects the field: 0 to 2 are position and 3 to 4 are UV; each value must lie 0.55
        // or 0.5 from the centre 0.5.
        for (int i = 0; i < values.size(); i++) {
            // x, y, z at -0.05 or 1.05; u, v at 0 or 1
            assertEquals(i % 5 < 3 ? 0.55f : 0.5f, Math.abs(values.get(i) - 0.5f), 1e-6f);
            sums[i % 5] += values.get(i);
        }
        // Each corner lies on 3 faces; each face has every UV corner once.
        assertArrayEquals(new float[] {12, 12, 12, 12, 12}, sums, 1e-4f);

        PoseStack.Pose moved = new PoseStack().last();
        // The translation makes the matrix differ from identity, so a stackOf that dropped the
        // given pose would fail the comparison.
        moved.pose().translate(1, 2, 3);
        assertEquals(moved.pose(), SubmitTools.stackOf(moved).last().pose());
    }

    @Test
    void serverCheckReportsBlockWithoutEntityAndSkipsProviderOfferingNothing() {
        // Saved so the finally block can restore the result that serverCheckPasses compares
        // against.
        Result startup = PortVerifyHalt.results().get("rftoolspower:startup");
        Block plain = Registry.register(BuiltInRegistries.BLOCK, id("test_plain"), new Block());
        // plain has no block entity, while silent is a cell block; the provider below returns null
        // for both.
        Block silent = Registry.register(BuiltInRegistries.BLOCK, id("test_silent"), new PowerCellBlock(Tier.TIER1));
        // Registered directly through a new event, bypassing ModSetup.
        new RegisterCapabilitiesEvent().registerBlock(Capabilities.EnergyStorage.BLOCK, (level, pos, state, entity, side) -> null, plain, silent);
        try {
            // Firing the server-started listeners reruns the startup check; the count is expected
            // to go from 4 to 6, and only plain is reported.
            ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(l -> l.onServerStarted(new MinecraftServer(new ServerLevel())));
            assertEquals(new Result(6, List.of("rftoolspower:test_plain/energy: a capability is registered for a block with no block entity.")),
                    PortVerifyHalt.results().get("rftoolspower:startup"));
        } finally {
            // This removes the two blocks only from registrations(); they stay in the block
            // registry and in the capability's lookup map.
            BlockCapability.registrations().removeIf(r -> r.block() == plain || r.block() == silent);
            PortVerifyHalt.results().put("rftoolspower:startup", startup);
        }
    }

    @Test
    void cellEnergyIsBoundedByCapacityAndStock() {
        PowerCellBlock cell = Registration.CELLS.get(0);
        // Goes through the capability with a fresh entity; the null position is harmless because
        // ModSetup's provider looks only at the entity type.
        var energy = Capabilities.EnergyStorage.BLOCK.getCapability(new ServerLevel(), null, cell.defaultBlockState(), cell.newBlockEntity(null, null), Direction.NORTH);
        // An empty cell yields nothing.
        assertEquals(0, energy.extractEnergy(5, false));
        // Integer.MAX_VALUE is clamped to the free room, filling TIER1 to 250,000.
        assertEquals(Tier.TIER1.capacity, energy.receiveEnergy(Integer.MAX_VALUE, false));
        // The simulated extract reports 5 but leaves the stock full, as the next line confirms.
        assertEquals(5, energy.extractEnergy(5, true));
        assertEquals(Tier.TIER1.capacity, energy.getEnergyStored());
    }

    @Test
    void cellModelEmitsOnlyKeptFacesAndMarksOutputs() {
        var state = Registration.CELLS.get(1).defaultBlockState();
        // The cast succeeds only if ClientSetup's model-loading plugin wrapped this cell's model
        // during startup.
        PowerCellBakedModel model = (PowerCellBakedModel) Minecraft.getInstance().getModelManager().getBlockStateModelSet().get(state);
        List<Quad> quads = new ArrayList<>();
        ModelData data = ModelData.builder().with(PowerCellTileEntity.NORTH, SideType.OUTPUT).with(PowerCellTileEntity.TIER, Tier.TIER2).build();
        // Only NORTH passes the cull test, so exactly two quads are expected in order: the
        // cell_side_tier2 side, then the cell_output overlay.
        model.emitQuads(Renderer.get().quadEmitter(quads::add), state, RandomSource.create(1), data, side -> side == Direction.NORTH);
        assertEquals(List.of(new Quad(Direction.NORTH, SubmitTools.blockSprite(id("block/cell_side_tier2"))),
                new Quad(Direction.NORTH, SubmitTools.blockSprite(id("block/cell_output")))), quads);
    }
}
