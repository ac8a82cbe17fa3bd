package de.drarovel.overdrive_beam.recipe;

import de.drarovel.overdrive.antimatter.Antimatter;
import de.drarovel.overdrive.antimatter.AntimatterStack;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Beam recipe: antimatter plus an input item, consumed with energy per tick over
 * a processing time, producing an output item.
 *
 * {@link #matches} always returns false; matching is done through
 * {@link #matchesInput}.
 */
public class AntimatterBeamRecipe implements Recipe<RecipeInput> {

    /** Required antimatter (type + amount). */
    private final BeamAntimatter antimatter;

    /** Required input item (single item or tag). */
    private final BeamItemInput input;

    /** Produced item. */
    private final BeamItemOutput output;

    /** Energy in FE per tick (>= 0). */
    private final int energyPerTick;

    /** Processing time in ticks (>= 1). */
    private final int processTime;

    public AntimatterBeamRecipe(BeamAntimatter antimatter,
                                BeamItemInput input,
                                BeamItemOutput output,
                                int energyPerTick,
                                int processTime) {
        this.antimatter = antimatter;
        this.input = input;
        this.output = output;
        // Clamped so a negative energy value counts as free, and a process time of 0 or less still
        // takes one tick; totalEnergy and totalAntimatter rely on processTime being at least 1.
        this.energyPerTick = Math.max(0, energyPerTick);
        this.processTime = Math.max(1, processTime);
    }

    /** Builds the recipe from plain values. */
    public AntimatterBeamRecipe(
            Antimatter antimatterType,
            int antimatterAmount,
            Ingredient inputIngredient,
            int inputCount,
            ItemStack output,
            int energyPerTick,
            int processTime) {
        // The item, block and tag ids are empty here, so a recipe built this way, including one
        // read from the network, carries only the resolved ingredient and stack.
        this(
                new BeamAntimatter(antimatterType, antimatterAmount),
                new BeamItemInput(Optional.empty(), Optional.empty(), Optional.empty(), inputCount, inputIngredient),
                new BeamItemOutput(Optional.empty(), Optional.empty(), Optional.empty(), output.getCount(), output),
                energyPerTick,
                processTime);
    }

    public BeamAntimatter antimatter()      { return antimatter; }
    public BeamItemInput  input()           { return input; }
    public BeamItemOutput outputSpec()      { return output; }

    public Antimatter                antimatterType()         { return antimatter.type(); }
    public int                       antimatterAmount()       { return antimatter.amount(); }
    /**
     * A fresh stack on each call, built from the per-tick amount.
     */
    public AntimatterStack           antimatterStack()        {
        return new AntimatterStack(antimatter.type(), antimatter.amount());
    }
    public Ingredient                inputIngredient()  { return input.ingredient(); }
    public int                       inputCount()      { return input.count(); }
    public ItemStack                 output()          { return output.stack(); }
    public int                       energyPerTick()   { return energyPerTick; }
    public int                       processTime()     { return processTime; }

    /** Total energy cost across the full processing duration. */
    public long totalEnergy() {
        // Widened to long before multiplying so large values don't overflow int: 5 FE/t × 200 t =
        // 1000 FE.
        return (long) energyPerTick * processTime;
    }

    /** Total antimatter consumed across the full processing duration. */
    public int totalAntimatter() {
        // Computed in int and can overflow for very large values. Example: 1 per tick × 200 ticks
        // = 200.
        return antimatterAmount() * processTime;
    }

    /** Checks whether the input item is valid for this recipe. */
    public boolean matchesInput(ItemStack stack) {
        if (stack == null || stack.isEmpty() || inputIngredient() == null) {
            return false;
        }

        // The stack must hold at least the required count; a larger stack matches too.
        if (stack.getCount() < inputCount()) {
            return false;
        }

        // Only item identity is checked by the ingredient; the count was checked above.
        return inputIngredient().test(stack);
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Never matched through vanilla recipe lookup.
        return false;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns a copy, so callers cannot change the stored output stack.
        return output().copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ODBRecipeSerializers.ANTIMATTER_BEAM_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ODBRecipeTypes.ANTIMATTER_BEAM.get();
    }
}
