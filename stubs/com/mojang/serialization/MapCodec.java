// Stand-in for the codec library's map codec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {

    DataResult<A> decode(JsonObject input);

    default MapCodec<A> fieldOf(String name) {
        return input -> input.get(name) instanceof JsonObject object ? decode(object) : DataResult.error(() -> "No key " + name);
    }

    /**
     * Ignores the getter, which DFU uses to encode.
     */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
