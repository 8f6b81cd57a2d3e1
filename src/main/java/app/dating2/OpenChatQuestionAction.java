/*
 * A no-argument function object that hands its captured question to the holder listener's
 * onQuestionClick. It returns Unit so it fits wherever a Kotlin () -> Unit is expected.
 */
package app.dating2;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenChatQuestionAction extends Lambda implements Function0 {
   public final ChatQuestion question;
   public final ChatQuestionTitleHolder holder;

   @Override
   public Object invoke() {
      this.holder.getListener().onQuestionClick(this.question);
      return Unit.INSTANCE;
   }

   public OpenChatQuestionAction(ChatQuestionTitleHolder holder, ChatQuestion question) {
      super(0);
      this.question = question;
      this.holder = holder;
   }
}
