// Replacement for the base mod's antimatter stack.
package de.drarovel.overdrive.antimatter;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public record AntimatterStack(Antimatter type, int amount) {

    public static final StreamCodec<RegistryFriendlyByteBuf, AntimatterStack> STREAM_CODEC = StreamCodec.of(
            (buffer, stack) -> buffer.writeUtf(stack.type == null ? "" : stack.type.id().toString()).writeVarInt(stack.amount),
            buffer -> {
                String id = buffer.readUtf();
                return new AntimatterStack(id.isEmpty() ? null : ODAntimatters.get(ResourceLocation.parse(id)), buffer.readVarInt());
            });

    public boolean isEmpty() {
        return type == null || amount <= 0;
    }
}
