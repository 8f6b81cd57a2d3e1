package holders;

import job.StickerData2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on a sticker: the sticker bound at bind time goes to the holder's listener.
 */
public final class StickerClickAction extends Lambda implements Function0 {
   public final StickerViewHolder holder;
   public final StickerData2 data;

   public StickerClickAction(StickerViewHolder holder, StickerData2 data) {
      super(0);
      this.holder = holder;
      this.data = data;
   }

   @Override
   public Object invoke() {
      // listener is non-null from the constructor; data is the sticker captured when the action
      // was made, not re-read.
      this.holder.listener.onStickerClick(this.data);
      return Unit.INSTANCE;
   }
}
