// Stand-in for the codec library's codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {

    Codec<Integer> INT = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsInt())
            : DataResult.error(() -> "Not a number: " + json);

    DataResult<A> parse(JsonElement input);

    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> delegate) {
        return input -> delegate.get().parse(input);
    }

    /**
     * The from function is ignored, as this stub only decodes; in DFU it encodes the value back.
     */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return input -> parse(input).flatMap(to);
    }

    default MapCodec<A> fieldOf(String name) {
        return input -> input.has(name) ? parse(input.get(name)) : DataResult.error(() -> "No key " + name);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return input -> input.has(name) ? parse(input.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return input -> input.has(name) ? parse(input.get(name)) : DataResult.success(defaultValue);
    }
}
