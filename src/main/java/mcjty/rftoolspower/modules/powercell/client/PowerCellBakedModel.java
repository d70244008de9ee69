/*
 * Wraps the baked power cell model. collectParts forwards to that model, while emitQuads draws the
 * cell from ModelData instead: one tier side texture for each face the cull test keeps, plus an
 * input or output overlay where that face's SideType is not NONE. Sprites come from the block
 * atlas through SubmitTools under rftoolspower:block/, and each quad covers the whole face.
 */
package mcjty.rftoolspower.modules.powercell.client;

import java.util.List;
import java.util.function.Predicate;

import mcjty.lib.fabric.client.model.data.ModelData;
import mcjty.rftoolspower.RFToolsPower;
import mcjty.rftoolspower.client.SubmitTools;
import mcjty.rftoolspower.modules.powercell.blocks.PowerCellTileEntity;
import mcjty.rftoolspower.modules.powercell.data.SideType;

import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public record PowerCellBakedModel(BlockStateModel baked) implements BlockStateModel {

    @Override
    public void collectParts(RandomSource random, List<BlockStateModelPart> parts) {
        baked.collectParts(random, parts);
    }

    /** {@code cullTest} true keeps a face. */
    public void emitQuads(QuadEmitter emitter, BlockState state, RandomSource random, ModelData data, Predicate<Direction> cullTest) {
        // The ordinal counts from zero, so TIER2 (ordinal 1) picks cell_side_tier2; ModelData must
        // carry a TIER entry.
        TextureAtlasSprite side = sprite("cell_side_tier" + (data.get(PowerCellTileEntity.TIER).ordinal() + 1));
        for (Direction face : Direction.values()) {
            // A face the predicate rejects gets neither the side texture nor an overlay.
            if (!cullTest.test(face)) continue;
            emit(emitter, face, side);
            // Looks up the property key belonging to this face; the six cases cover every
            // Direction.
            SideType type = data.get(switch (face) {
                case DOWN -> PowerCellTileEntity.DOWN;
                case UP -> PowerCellTileEntity.UP;
                case NORTH -> PowerCellTileEntity.NORTH;
                case SOUTH -> PowerCellTileEntity.SOUTH;
                case WEST -> PowerCellTileEntity.WEST;
                case EAST -> PowerCellTileEntity.EAST;
            });
            // The overlay is emitted after the side quad of the same face; any type other than
            // INPUT and NONE picks cell_output.
            if (type != SideType.NONE) {
                emit(emitter, face, sprite(type == SideType.INPUT ? "cell_input" : "cell_output"));
            }
        }
    }

    private static TextureAtlasSprite sprite(String name) {
        return SubmitTools.blockSprite(RFToolsPower.id("block/" + name));
    }

    private static void emit(QuadEmitter emitter, Direction face, TextureAtlasSprite sprite) {
        // Emits one quad spanning the full face from 0 to 1 at zero depth, textured with the given
        // sprite.
        emitter.square(face, 0, 0, 1, 1, 0).spriteBake(sprite, 0).emit();
    }
}
