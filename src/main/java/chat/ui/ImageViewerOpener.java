/*
 * Closes the activity's image viewer dialog when invoked as a no-argument callback, and returns
 * Unit.
 */
package chat.ui;

import kotlin.Unit;

import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity;

import com.stfalcon.imageviewer.StfalconImageViewer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewerOpener extends Lambda implements Function0 {
    public final DatingChatroomActivity activity;

    public ImageViewerOpener(DatingChatroomActivity datingChatroomActivity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = datingChatroomActivity;
    }

    @Override
    public Object invoke() {
        StfalconImageViewer imageViewer = this.activity.imageViewerDialog;
        if (imageViewer != null) {
            imageViewer.close();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageViewer");
        throw null;
    }
}
