package random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread, made on the thread's first get().
 */
public final class RandomStorage extends ThreadLocal<Random> {

   @Override
   protected Random initialValue() {
      // Each thread gets its own new instance, so no Random is shared between threads.
      return new Random();
   }
}
