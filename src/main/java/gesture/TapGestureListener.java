/*
 * Adapts two nullable Kotlin callbacks to Android's GestureDetector. Double taps go to
 * onDoubleTap, and single taps go to onSingleTap only after the detector has confirmed that no
 * second tap followed.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final Function1<MotionEvent, Boolean> onSingleTap;
    public final Function1<MotionEvent, Boolean> onDoubleTap;

    public TapGestureListener(Function1<? super MotionEvent, Boolean> onSingleTap,
                              Function1<? super MotionEvent, Boolean> onDoubleTap) {
        // The casts only narrow the generic bound; each callback still accepts any MotionEvent.
        this.onSingleTap = (Function1<MotionEvent, Boolean>) onSingleTap;
        this.onDoubleTap = (Function1<MotionEvent, Boolean>) onDoubleTap;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // A missing callback or a null result returns false, which reports the event as not
        // consumed.
        if (onDoubleTap != null) {
            Boolean result = onDoubleTap.invoke(event);
            return result != null ? result : false;
        } else {
            return false;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        if (onSingleTap != null) {
            Boolean result = onSingleTap.invoke(event);
            return result != null ? result : false;
        } else {
            return false;
        }
    }
}
