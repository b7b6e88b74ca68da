// Stand-in for DataFixerUpper's MapCodec: the named fields of a value, each with its codec and getter.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

/**
 * Unlike DataFixerUpper's abstract MapCodec, this one cannot encode or decode; it only lists
 * fields.
 */
public class MapCodec<A> {
    private final List<Field<A, ?>> fields;

    public MapCodec(List<Field<A, ?>> fields) {
        this.fields = List.copyOf(fields);
    }

    public List<Field<A, ?>> fields() {
        return fields;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(fields.stream().<Field<O, ?>>map(f -> f.from(getter)).toList());
    }

    public record Field<A, F>(String name, Codec<F> codec, Function<A, F> getter) {
        <O> Field<O, F> from(Function<O, A> outer) {
            return new Field<>(name, codec, outer.andThen(getter));
        }
    }
}
