package chat.ui;

import ci.Unit;

import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity;

import gf.ImageViewer;

import mi.Function0;

import ni.Intrinsics;
import ni.Lambda;

/**
 * Closes the open image viewer and returns Unit as a no-argument callback.
 */
public final class ImageViewerOpener extends Lambda implements Function0 {
    public final DatingChatroomActivity activity;

    public ImageViewerOpener(DatingChatroomActivity datingChatroomActivity) {
        super(0);
        this.activity = datingChatroomActivity;
    }

    @Override
    public Object invoke() {
        ImageViewer imageViewer = this.activity.imageViewerDialog;
        // imageViewerDialog must be assigned before this runs; otherwise it throws an
        // uninitialised-property error.
        if (imageViewer != null) {
            imageViewer.dialog.viewerView.close();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageViewer");
        throw null;
    }
}
