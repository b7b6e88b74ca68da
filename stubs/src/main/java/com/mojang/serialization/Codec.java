// Stand-in for DataFixerUpper's Codec: how a value is written, as plain data (a String, number, list or map).
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    Object encode(A value);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(List.of(new MapCodec.Field<>(name, this, Function.identity())));
    }
}
