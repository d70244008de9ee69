// Fabric stand-in.
package net.fabricmc.fabric.api.client.renderer.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;

public interface Renderer {
    QuadEmitter quadEmitter(Consumer<QuadEmitter.Quad> consumer);

    /**
     * Fabric returns the active renderer here; this stub only makes emitters that hand each quad
     * to the consumer.
     */
    static Renderer get() { return QuadEmitter::new; }
}
