// Stand-in for PhotoView's OnViewDragListener (com.github.chrisbanes:PhotoView is not served).
package com.github.chrisbanes.photoview;

/** Told of each drag step on the photo, in pixels. */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
