/*
 * Converts beam recipes to and from data pack json through CODEC, and to and from the network
 * through STREAM_CODEC. The json path decodes the nested antimatter, input and output specs and
 * hands them, with the two integers, to the five-argument recipe constructor. The network path
 * writes flattened values in a fixed order and rebuilds the recipe through the plain-value
 * constructor. For that reason toNetwork and fromNetwork must keep the same field order.
 */
package de.drarovel.overdrive_beam.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.drarovel.overdrive.antimatter.AntimatterStack;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Codec and network serialization for {@link AntimatterBeamRecipe}.
 *
 * Data Pack fields (example):
 * <pre>{@code
 * {
 *   "input_antimatter": {
 *     "id": "overdrive:electron",
 *     "amount": 1
 *   },
 *   "input_item": {
 *     "tag": "overdrive:ingots/iron",
 *     "count": 1
 *   },
 *   "output": {
 *     "id": "minecraft:iron_sword",
 *     "count": 1
 *   },
 *   "energy_per_tick": 5,
 *   "process_time": 200
 * }
 * }</pre>
 */
public class AntimatterBeamRecipeSerializer implements RecipeSerializer<AntimatterBeamRecipe> {

    /**
     * Encoding reads each field back through the recipe's getters. Both integers pass through the
     * recipe constructor's clamps, so a json process_time of 0 becomes 1 and a negative
     * energy_per_tick becomes 0.
     */
    private static final MapCodec<AntimatterBeamRecipe> CODEC =
        RecordCodecBuilder.mapCodec(instance -> instance.group(
                BeamAntimatter.MAP_CODEC.fieldOf("input_antimatter")
                        .forGetter(AntimatterBeamRecipe::antimatter),
                BeamItemInput.MAP_CODEC.fieldOf("input_item")
                        .forGetter(AntimatterBeamRecipe::input),
                BeamItemOutput.MAP_CODEC.fieldOf("output")
                        .forGetter(AntimatterBeamRecipe::outputSpec),
                Codec.INT.fieldOf("energy_per_tick")
                        .forGetter(AntimatterBeamRecipe::energyPerTick),
                Codec.INT.fieldOf("process_time")
                        .forGetter(AntimatterBeamRecipe::processTime))
            .apply(instance, AntimatterBeamRecipe::new));

    private static final StreamCodec<RegistryFriendlyByteBuf, AntimatterBeamRecipe> STREAM_CODEC =
        StreamCodec.of(AntimatterBeamRecipeSerializer::toNetwork,
                       AntimatterBeamRecipeSerializer::fromNetwork);

    @Override
    public MapCodec<AntimatterBeamRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, AntimatterBeamRecipe> streamCodec() {
        return STREAM_CODEC;
    }

    /**
     * Reads in exactly the order toNetwork writes: antimatter stack, ingredient, input count,
     * output stack, energy per tick, process time. The rebuilt input and output specs carry empty
     * item, block and tag ids, because only the resolved ingredient and stack are sent.
     */
    private static AntimatterBeamRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
        var antimatter = AntimatterStack.STREAM_CODEC.decode(buffer);
        var ingredient = Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
        int inputCount = ByteBufCodecs.VAR_INT.decode(buffer);
        var output = ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer);
        int energy    = ByteBufCodecs.VAR_INT.decode(buffer);
        int time      = ByteBufCodecs.VAR_INT.decode(buffer);

        return new AntimatterBeamRecipe(
                antimatter.type(), antimatter.amount(),
                ingredient, inputCount,
                output,
                energy, time);
    }

    /**
     * The antimatter type and its per-tick amount travel together as one AntimatterStack. Counts
     * and times are var-ints, so small values take fewer bytes.
     */
    private static void toNetwork(RegistryFriendlyByteBuf buffer, AntimatterBeamRecipe recipe) {
        AntimatterStack.STREAM_CODEC.encode(buffer, recipe.antimatterStack());
        Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.inputIngredient());
        ByteBufCodecs.VAR_INT.encode(buffer, recipe.inputCount());
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, recipe.output());
        ByteBufCodecs.VAR_INT.encode(buffer, recipe.energyPerTick());
        ByteBufCodecs.VAR_INT.encode(buffer, recipe.processTime());
    }
}
