package random;

import java.util.Random;

/**
 * A RandomBase that draws from a java.util.Random supplied by the subclass (ThreadLocalRandom
 * gives one per thread).
 */
public abstract class PlatformRandom extends RandomBase {

   public abstract Random getRandom();

   /** The top bitCount bits of one int; 0 bits gives 0. */
   @Override
   public int nextBits(int bitCount) {
      // In Java a shift by 32 is a shift by 0, so for 0 bits the mask (-0 >> 31 = 0) forces 0; for
      // 1..32 the mask is -1.
      return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
   }

   @Override
   public int nextRawInt() {
      return getRandom().nextInt();
   }

   @Override
   public int nextIntUntil(int until) {
      return getRandom().nextInt(until);
   }
}
