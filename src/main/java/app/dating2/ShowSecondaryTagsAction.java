/*
 * A no-argument function object that opens the image viewer on its captured list of strings
 * through the sent-message holder's chat listener.
 */
package app.dating2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSecondaryTagsAction extends Lambda implements Function0 {
   public final List<String> tags;
   public final SentChatMessageHolder holder;

   @Override
   public Object invoke() {
      List<String> tags = this.tags;
      if (tags != null) {
         // The viewer starts at position 0; a null list skips the call entirely.
         this.holder.getChatListener().showImageViewer(tags, 0);
      }
      return Unit.INSTANCE;
   }

   public ShowSecondaryTagsAction(List<String> tags, SentChatMessageHolder holder) {
      super(0);
      this.tags = tags;
      this.holder = holder;
   }
}
