/*
 * Base for int generators: subclasses supply raw bits, and nextIntRange maps them onto a half-open
 * range without bias. Default is a shared instance that forwards every call to defaultImpl, a
 * ThreadLocalRandom, and deserializes back to itself.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;


public abstract class RandomBase {
   public static final RandomBase.DefaultRandom Default;
   public static final RandomBase defaultImpl;

   static {
      Default = new RandomBase.DefaultRandom((DefaultConstructorMarker)null);
      // Default is created first, but its methods read defaultImpl only when called, after
      // initialization ends.
      defaultImpl = new ThreadLocalRandom();
   }

   /**
    * Returns a value in [from, until); an empty range such as [5, 5) throws
    * IllegalArgumentException.
    */
   public int nextIntRange(int from, int until) {
      if(until > from) {
         int range = until - from;
         if(range <= 0 && range != Integer.MIN_VALUE) {
            // the range overflowed int: draw until a value falls inside it
            int v;
            do {
               v = this.nextRawInt();
            } while(!(from <= v && v < until));

            return v;
         }

         int offset;
         // A power-of-two span uses its low bits directly: [10, 18) has range 8, so nextBits(3)
         // gives 0..7 and the result is 10..17. A span of 2^31 wraps to Integer.MIN_VALUE and
         // lands here with nextBits(31).
         if((-range & range) == range) {
            offset = this.nextBits(31 - Integer.numberOfLeadingZeros(range));
         } else {
            // Draws a non-negative value and takes it modulo range, rejecting draws from the last
            // incomplete block, where the sum overflows, so every offset is equally likely.
            int v;
            do {
               v = this.nextRawInt() >>> 1;
               offset = v % range;
            } while(range - 1 + (v - offset) < 0);
         }

         return from + offset;
      } else {
         String message = "Random range is empty: [" + from + ", " + until + ").";
         throw new IllegalArgumentException(message);
      }
   }

   public abstract int nextBits(int bitCount);

   public abstract int nextRawInt();

   public abstract int nextIntUntil(int until);

   public static final class DefaultRandom extends random.RandomBase implements Serializable {
      public DefaultRandom(DefaultConstructorMarker marker) {
      }

      public DefaultRandom() {
      }

      @Override
      public int nextBits(int bitCount) {
         return RandomBase.defaultImpl.nextBits(bitCount);
      }

      @Override
      public int nextRawInt() {
         return RandomBase.defaultImpl.nextRawInt();
      }

      @Override
      public int nextIntUntil(int until) {
         return RandomBase.defaultImpl.nextIntUntil(until);
      }

      @Override
      public int nextIntRange(int from, int until) {
         return RandomBase.defaultImpl.nextIntRange(from, until);
      }

      // serialized as a marker that resolves back to the shared instance
      private final Object writeReplace() {
         return SerializedDefault.INSTANCE;
      }

      public static final class SerializedDefault implements Serializable {
         public static final random.RandomBase.DefaultRandom.SerializedDefault INSTANCE = new random.RandomBase.DefaultRandom.SerializedDefault();

         private final Object readResolve() {
            // Deserialization yields RandomBase.Default itself rather than a new copy.
            return RandomBase.Default;
         }
      }
   }
}
