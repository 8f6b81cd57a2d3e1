/*
 * Same shape as its "1" sibling, but the answer it reports to the holder's chat listener carries
 * the tag "2". It still fires only while the captured answer is null.
 */
package app.dating2;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnswerTwoAction extends Lambda implements Function0 {
   public final ChatQuestion.Answer answer;
   public final ChatQuestionHolder holder;
   public final String text;

   @Override
   public Object invoke() {
      if (this.answer == null) {
         this.holder.getChatListener().answerQuestion(this.text, "2");
      }
      return Unit.INSTANCE;
   }

   public AnswerTwoAction(ChatQuestion.Answer answer, ChatQuestionHolder holder, String text) {
      // super(0) declares arity zero to the Kotlin runtime.
      super(0);
      this.answer = answer;
      this.holder = holder;
      this.text = text;
   }
}
