/*
 * Writes a config file setting maxEnergy to 500 and antimatterCapacity to 0, places a beam through
 * TestWorld, then checks that the energy limit took effect while the capacity kept its 32000
 * default.
 */
package de.drarovel.overdrive_beam;

import static org.junit.jupiter.api.Assertions.*;

import de.drarovel.overdrive_beam.block.beam.AntimatterBeamEntity;
import de.drarovel.overdrive_beam.config.ODBeamConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void configFileValuesReachTheBeamAndOutOfRangeKeepsTheDefault() throws Exception {
        // Before the loader reads the config, the accessors give the defaults.
        assertEquals(10_000_000, ODBeamConfig.beamMaxEnergy());
        assertEquals(32000, ODBeamConfig.beamAntimatterCapacity());

        Path file = Files.createDirectories(Path.of("config")).resolve("overdrive_beam-common.toml");
        Files.writeString(file, "[antimatter_beam]\nmaxEnergy = 500\nantimatterCapacity = 0\nautoPush = false\nrequireExactAmount = false\n");
        AntimatterBeamEntity beam;
        try {
            beam = TestWorld.place(TestWorld.start(), TestWorld.POS);
        } finally {
            // Deleted in finally so the file never outlives the test, even when start or place
            // throws.
            Files.delete(file);
        }
        assertFalse(ODBeamConfig.BEAM_AUTO_PUSH.get() || ODBeamConfig.BEAM_REQUIRE_EXACT_AMOUNT.get());
        // Offered 800, the beam accepts only 500, the configured limit.
        assertEquals(500, beam.receiveEnergy(800, false));
        assertEquals(32000, beam.getAntimatterCapacity());
    }
}
