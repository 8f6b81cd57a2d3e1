/*
 * A stateless one-argument function, shared through INSTANCE, that prefixes a string with "@"; for
 * example "abc" becomes "@abc".
 */
package app.dating2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MentionFormatter extends Lambda implements Function1 {
   public static final MentionFormatter INSTANCE = new MentionFormatter();

   @Override
   public Object invoke(Object o) {
      String it = (String)o;
      // A null argument throws here instead of producing "@null".
      Intrinsics.checkNotNullParameter(it, "it");
      return "@" + it;
   }

   public MentionFormatter() {
      super(1);
   }
}
