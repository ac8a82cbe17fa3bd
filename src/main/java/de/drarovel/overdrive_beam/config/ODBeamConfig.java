/*
 * Builds a NeoForge config spec with one "antimatter_beam" section holding two ranged integers and
 * two booleans, and exposes the result as SPEC. Every value is defined in the static initializer,
 * so each exists once the class loads, but a value can only be read after the config file is
 * loaded. The two integer getters wrap that read and fall back to the hard-coded defaults when it
 * throws.
 */
package de.drarovel.overdrive_beam.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ODBeamConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue BEAM_MAX_ENERGY;
    public static final ModConfigSpec.IntValue BEAM_ANTIMATTER_CAPACITY;
    public static final ModConfigSpec.BooleanValue BEAM_AUTO_PUSH;
    public static final ModConfigSpec.BooleanValue BEAM_REQUIRE_EXACT_AMOUNT;

    public static final ModConfigSpec SPEC;

    /**
     * These are compile-time constants, so the static block above can use them even though they
     * are declared after it.
     */
    private static final int DEFAULT_MAX_ENERGY = 10_000_000;
    private static final int DEFAULT_ANTIMATTER_CAPACITY = 32000;

    static {
        // Every define until the matching pop is nested under the "antimatter_beam" key.
        BUILDER.push("antimatter_beam");

        BEAM_MAX_ENERGY = BUILDER
                .comment("Maximum energy the Antimatter Beam can store (FE).")
                .defineInRange("maxEnergy", DEFAULT_MAX_ENERGY, 1, 1_000_000_000);

        BEAM_ANTIMATTER_CAPACITY = BUILDER
                .comment("Capacity of the internal antimatter tank of the Antimatter Beam (antimatter units).",
                        "1 unit = 1 mB, the value should be big enough for the fastest antimatter pipe.")
                .defineInRange("antimatterCapacity", DEFAULT_ANTIMATTER_CAPACITY, 1, 1_000_000_000);

        BEAM_AUTO_PUSH = BUILDER
                .comment("If true, the Antimatter Beam automatically pushes the produced items into",
                        "adjacent blocks (chests, pipes, ...) that can hold items.")
                .define("autoPush", true);

        BEAM_REQUIRE_EXACT_AMOUNT = BUILDER
                .comment("If true, the machine only starts when the whole amount of antimatter for one",
                        "tick is present. If false, the remaining amount is used up and the machine waits",
                        "for the next tick.")
                .define("requireExactAmount", true);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    public static int beamMaxEnergy() {
        // A read that throws, such as one made before the config is loaded, yields the 10,000,000
        // FE default instead of failing the caller.
        try {
            return BEAM_MAX_ENERGY.get();
        } catch (Exception e) {
            return DEFAULT_MAX_ENERGY;
        }
    }

    public static int beamAntimatterCapacity() {
        try {
            return BEAM_ANTIMATTER_CAPACITY.get();
        } catch (Exception e) {
            return DEFAULT_ANTIMATTER_CAPACITY;
        }
    }
}
