/*
 * A no-argument function object that asks the photo holder's listener for storage permission, but
 * only when its captured text is empty.
 */
package app.dating2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowEmptyInputAction extends Lambda implements Function0 {
   public final String text;
   public final MyDatingPhotoHolder holder;

   @Override
   public Object invoke() {
      // Any non-empty text, even a single space, makes the invocation a no-op.
      if (this.text.length() == 0) {
         this.holder.getListener().requestStoragePermission();
      }
      return Unit.INSTANCE;
   }

   public ShowEmptyInputAction(String text, MyDatingPhotoHolder holder) {
      super(0);
      this.text = text;
      this.holder = holder;
   }
}
