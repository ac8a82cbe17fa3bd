// Stand-in for the codec library's record codec builder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {

    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    // Each group decodes its fields in order, then applies the constructor.
    public static final class Instance<O> {

        /**
         * Only groups of two, four and five fields exist here; DFU offers group for one up to
         * sixteen fields.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (instance, f) -> in -> a.codec.decode(in).flatMap(va -> b.codec.decode(in).map(vb -> f.apply(va, vb)));
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (instance, f) -> in -> a.codec.decode(in).flatMap(va -> b.codec.decode(in).flatMap(vb -> c.codec.decode(in)
                    .flatMap(vc -> d.codec.decode(in).map(vd -> f.apply(va, vb, vc, vd)))));
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                          RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                                                          RecordCodecBuilder<O, E> e) {
            return (instance, f) -> in -> a.codec.decode(in).flatMap(va -> b.codec.decode(in).flatMap(vb -> c.codec.decode(in)
                    .flatMap(vc -> d.codec.decode(in).flatMap(vd -> e.codec.decode(in).map(ve -> f.apply(va, vb, vc, vd, ve))))));
        }
    }

    public interface P2<O, A, B> {
        MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> function);
    }

    public interface P4<O, A, B, C, D> {
        MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> function);
    }

    public interface P5<O, A, B, C, D, E> {
        MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> function);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}
