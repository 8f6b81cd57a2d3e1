/*
 * Answers getRandom with the object held in its RandomStorage, fetched and cast to
 * java.util.Random on each call.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandom extends random.PlatformRandom {
   public final RandomStorage threadLocal = new RandomStorage();

   @Override
   public Random getRandom() {
      Object random = this.threadLocal.get();
      return (Random)random;
   }
}
