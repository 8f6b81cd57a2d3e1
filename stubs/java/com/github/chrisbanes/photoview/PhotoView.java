// Stand-in for PhotoView (com.github.chrisbanes:PhotoView is not served): an image view that zooms with a pinch
// (1x to 3x, about the pinch's focus) and pans when zoomed, with the members the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms 1x to 3x with a pinch and pans when zoomed, without PhotoView's double-tap zoom or fling;
 * the image starts unscaled at the top-left, not fitted as in PhotoView.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector pinch;
    private float scale = 1f;
    private float lastX, lastY;
    private boolean allowParentInterceptOnEdge = true;
    private OnViewDragListener dragListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** Whether the parent (a pager) may take over a drag that reaches the photo's edge. */
    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinch.isInProgress()) break;
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (dragListener != null) dragListener.onDrag(dx, dy);
                if (scale > 1f) {
                    zoom.postTranslate(dx, dy);
                    setImageMatrix(zoom);
                }
                // Any drag lets the parent take over when allowed, where PhotoView waits until the
                // photo's edge is reached.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge);
                break;
            default:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }
}
