/*
 * A no-argument function object that stores its captured titled value into the profile field of
 * the holder's view model.
 */
package app.dating2;

import app.dating3.DatingInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.notify.TitledValue;

public final class SubmitItemAction extends Lambda implements Function0 {
   public final TitledValue item;
   public final DatingInfoItemHolder holder;

   @Override
   public Object invoke() {
      DatingInfoViewModel viewModel = this.holder.viewModel;
      // Each invocation sets the captured item again through setValue, replacing whatever value
      // the field held.
      viewModel.profile.setValue(this.item);
      return Unit.INSTANCE;
   }

   public SubmitItemAction(DatingInfoItemHolder holder, TitledValue item) {
      super(0);
      this.item = item;
      this.holder = holder;
   }
}
