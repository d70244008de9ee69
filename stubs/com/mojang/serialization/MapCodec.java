// Minecraft stand-in.
package com.mojang.serialization;

public record MapCodec<A>(A value) {
    /**
     * Here unit only stores the value; the library's MapCodec.unit is a codec that decodes to that
     * value and encodes nothing.
     */
    public static <A> MapCodec<A> unit(A value) { return new MapCodec<>(value); }
}
