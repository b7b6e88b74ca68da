// Stand-in for DataFixerUpper's RecordCodecBuilder: the fields of a record type O gathered into its MapCodec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

public class RecordCodecBuilder<O, F> {
    private final List<MapCodec.Field<O, ?>> fields;

    public RecordCodecBuilder(List<MapCodec.Field<O, ?>> fields) {
        this.fields = List.copyOf(fields);
    }

    public List<MapCodec.Field<O, ?>> fields() {
        return fields;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return new MapCodec<>(builder.apply(new Instance<>()).fields());
    }

    /**
     * Only a one-field group exists here; DataFixerUpper's Instance groups many fields and is
     * applicative.
     */
    public static final class Instance<O> {
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new Products.P1<>(t1);
        }
    }
}
