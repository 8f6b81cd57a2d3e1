/*
 * Mutable bag of settings for an image gallery. It holds the images and the loader given at
 * construction, plus display options: a fixed background color, four zero paddings, looping,
 * indicators and clicks enabled, a start position of 0 and an optional view.
 */
package app.ui.gallery;

import android.view.View;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryState<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor;
    public int[] paddings;
    public boolean looping;
    public boolean showIndicators;
    public boolean clickable;
    public int position;
    public View view;

    public ImageGalleryState(List<? extends T> list, ImageLoader<T> chatroomObserver) {
        Intrinsics.checkParameterIsNotNull(list, "images");
        Intrinsics.checkParameterIsNotNull(chatroomObserver, "imageLoader");
        // The caller's list is stored by reference. The unchecked cast narrows the wildcard type
        // to List<T>.
        this.images = (List<T>) list;
        this.imageLoader = chatroomObserver;
        this.backgroundColor = -16777216;
        // Java zero-fills this new array, so all four paddings start at 0.
        this.paddings = new int[4];
        this.looping = true;
        this.showIndicators = true;
        this.clickable = true;
    }
}
