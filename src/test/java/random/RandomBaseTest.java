/*
 * Checks nextIntRange by stepping a java.util.Random seeded with 42 next to an identical oracle.
 * Each case below expects exactly the oracle draws it makes.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class RandomBaseTest {

    /**
     * Both generators start from the same seed, so they yield the same int sequence for as long as
     * they consume the same draws.
     */
    private static PlatformRandom seeded(long seed) {
        Random random = new Random(seed);
        return new PlatformRandom() {
            @Override
            public Random getRandom() {
                return random;
            }
        };
    }

    @Test
    public void drawsRangesFromTheSeededSequence() {
        Random oracle = new Random(42);
        PlatformRandom random = seeded(42);
        // Width 8 is a power of two, so one draw is shifted right by 29, leaving 0..7.
        assertEquals(oracle.nextInt() >>> 29, random.nextIntRange(0, 8));           // 2^3: top 3 bits
        // Width 100 is not a power of two, so the draw is shifted right by one to drop the sign,
        // then reduced modulo 100 and offset by 10.
        assertEquals(10 + (oracle.nextInt() >>> 1) % 100, random.nextIntRange(10, 110));
        // 4,000,000,000 does not fit in an int, so the width goes negative.
        int wide = random.nextIntRange(-2_000_000_000, 2_000_000_000);            // width overflows int
        int raw;
        do {
            raw = oracle.nextInt();
        } while (raw < -2_000_000_000 || raw >= 2_000_000_000);
        assertEquals(raw, wide);
        // An empty range, where from equals until, is rejected.
        assertThrows(IllegalArgumentException.class, () -> random.nextIntRange(5, 5));
        int roll = RandomBase.Default.nextIntRange(0, 100);
        assertTrue(roll >= 0 && roll < 100);
    }
}
