// Stand-in for StfalconImageViewer's ImageLoader (the library is not served by Maven Central).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Loads one image of the viewer into the view that shows it. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
