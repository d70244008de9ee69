/*
 * Runs a self-check at server start when the rftoolspower.verifyPort system property is true. It
 * confirms that each block capability this mod registered can be reached through the capability's
 * own lookup, not only through the mod's provider. register() hooks run() onto the server-started
 * event, and run() walks every registration and keeps those whose block id is in the rftoolspower
 * namespace. Each one goes to check(), which builds a fresh block entity at the overworld's bottom
 * and queries both sides from the north. Counts and problem messages gather in run()'s local list,
 * are recorded with PortVerifyHalt, then logged.
 */
package mcjty.rftoolspower.fabric;

import java.util.ArrayList;
import java.util.List;

import mcjty.lib.fabric.PortVerifyHalt;
import mcjty.lib.fabric.capabilities.BlockCapability;
import mcjty.lib.fabric.capabilities.IBlockCapabilityProvider;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Startup self-verification of RFTools Power's block capabilities.
 * Off by default; {@code -Drftoolspower.verifyPort=true}.
 *
 * <p>Iterates what is actually registered, exercises each entry with a fresh block entity,
 * and checks that whatever our own provider offers also resolves through Fabric's lookup.
 */
public final class PortVerification {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final String PROPERTY = "rftoolspower.verifyPort";

    private PortVerification() {
    }

    /**
     * Boolean.getBoolean reads the JVM system property and is true only for a case-insensitive
     * "true", so an unset property gives false.
     */
    public static boolean enabled() {
        return Boolean.getBoolean(PROPERTY);
    }

    public static void register() {
        // When disabled, no listener is registered at all, so run() never executes.
        if (!enabled()) return;
        ServerLifecycleEvents.SERVER_STARTED.register(PortVerification::run);
    }

    private static void run(MinecraftServer server) {
        List<String> problems = new ArrayList<>();
        int checks = 0;
        // The overworld only serves as the level the fresh block entities are attached to; no
        // block is placed in it.
        ServerLevel level = server.overworld();

        // mine counts this mod's registrations, and resolved and notOurs split them by check()
        // result; BROKEN ones show up only as entries in problems.
        int mine = 0;
        int resolved = 0;
        int notOurs = 0;
        for (BlockCapability.Registration registration : BlockCapability.registrations()) {
            // Registrations from every mod share one list, so they are filtered by block
            // namespace: a block keyed rftoolspower:cell1 passes, minecraft:hopper does not.
            if (!"rftoolspower".equals(BuiltInRegistries.BLOCK.getKey(registration.block()).getNamespace())) {
                continue;
            }
            mine++;
            // checks grows by one per own registration plus one for the count check below, so 12
            // registrations report 13 checks.
            checks++;
            switch (check(level, registration, problems)) {
                case RESOLVED -> resolved++;
                case SKIPPED -> notOurs++;
                case BROKEN -> { }
            }
        }

        // No registrations at all means the registration hook was never called.
        checks++;
        if (mine == 0) {
            problems.add("RFTools Power registered NO block capabilities - RegisterCapabilitiesEvent never reached setup.getBlockCapabilityRegistrar; no hopper or pipe can touch any block (catalog G1).");
        }

        LOGGER.info("[port-verify] capabilities: {} of RFTools Power's {} registrations resolve through Fabric's lookups, {} skipped (our own provider offers nothing on a fresh block entity)",
                resolved, mine, notOurs);

        // Recorded under the rftoolspower:startup key before any logging, with the total checks
        // and the same problem list.
        PortVerifyHalt.record("rftoolspower:startup", checks, problems);
        LOGGER.info("[port-verify] rftoolspower: {} check(s) run, {} problem(s)", checks, problems.size());
        for (String problem : problems) {
            LOGGER.error("[port-verify] PROBLEM: {}", problem);
        }
        if (problems.isEmpty()) {
            LOGGER.info("[port-verify] rftoolspower OK");
        }
    }

    /**
     * RESOLVED means both lookups returned an object, SKIPPED means the provider threw or gave
     * null, and BROKEN means a problem was added.
     */
    private enum Result { RESOLVED, SKIPPED, BROKEN }

    private static Result check(ServerLevel level, BlockCapability.Registration registration, List<String> problems) {
        BlockCapability<Object, Direction> capability = registration.capability();
        IBlockCapabilityProvider<Object, Direction> provider = registration.provider();
        Block block = registration.block();
        // Joins the block's registry key and the capability name with a slash; it prefixes every
        // message for this registration.
        String id = BuiltInRegistries.BLOCK.getKey(block) + "/" + capability.name();

        if (!(block instanceof EntityBlock entityBlock)) {
            problems.add(id + ": a capability is registered for a block with no block entity.");
            return Result.BROKEN;
        }

        // x=0, z=0 at the level's lowest build height; the position is only passed to the
        // constructor and the lookups.
        BlockPos pos = new BlockPos(0, level.getMinY(), 0);
        BlockState state = block.defaultBlockState();
        BlockEntity blockEntity;
        try {
            // Any Throwable, errors included, is caught, so one failing block entity becomes a
            // problem entry instead of aborting the whole run.
            blockEntity = entityBlock.newBlockEntity(pos, state);
        } catch (Throwable t) {
            problems.add(id + ": constructing its block entity threw " + t);
            return Result.BROKEN;
        }
        if (blockEntity == null) {
            problems.add(id + ": newBlockEntity returned null.");
            return Result.BROKEN;
        }
        // Gives the block entity a level before either lookup queries it.
        blockEntity.setLevel(level);

        Object offered;
        try {
            // Both lookups use the same arguments and Direction.NORTH, so their results are
            // comparable.
            offered = provider.getCapability(level, pos, state, blockEntity, Direction.NORTH);
        } catch (Throwable t) {
            // A throw from the mod's own provider is only a warning and counts as skipped, not as
            // a problem.
            LOGGER.warn("[port-verify] {}: our own provider threw on a fresh block entity ({}); skipping.", id, t.toString());
            return Result.SKIPPED;
        }
        if (offered == null) {
            // Nothing offered on a fresh block entity, so there is nothing to compare.
            return Result.SKIPPED;
        }

        Object found;
        try {
            // Unlike the provider call above, a throw here counts as broken.
            found = capability.getCapability(level, pos, state, blockEntity, Direction.NORTH);
        } catch (Throwable t) {
            problems.add(id + ": resolving through Fabric's lookup threw " + t);
            return Result.BROKEN;
        }
        // Only presence is compared; found need not be the same object or class as offered.
        if (found == null) {
            problems.add(id + ": our provider OFFERS a " + offered.getClass().getSimpleName()
                    + " and Fabric's lookup cannot see it (catalog G1 direction two) - usually a handler implementing only the Forge-style API (G10). No hopper or foreign pipe will touch this block.");
            return Result.BROKEN;
        }
        return Result.RESOLVED;
    }
}
