package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import mi.l_2;

import internal.i_2;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final l_2<MotionEvent, Boolean> onSingleTap;
    public final l_2<MotionEvent, Boolean> onDoubleTap;

    public TapGestureListener(l_2<? super MotionEvent, Boolean> onSingleTap,
                              l_2<? super MotionEvent, Boolean> onDoubleTap) {
        this.onSingleTap = (l_2<MotionEvent, Boolean>) onSingleTap;
        this.onDoubleTap = (l_2<MotionEvent, Boolean>) onDoubleTap;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        i_2.g(event, "event");

        if (onDoubleTap != null) {
            Boolean result = onDoubleTap.invoke(event);
            return result != null ? result : false;
        } else {
            return false;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        i_2.g(event, "event");

        if (onSingleTap != null) {
            Boolean result = onSingleTap.invoke(event);
            return result != null ? result : false;
        } else {
            return false;
        }
    }
}
