/*
 * A one-argument function object that takes an Intent and starts it through the image action
 * result launcher held by the given DatingPhotoView, then returns Unit.
 */
package com.obtefen.desla.mvvm.view.profile;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerAction extends Lambda implements Function1 {
    public final DatingPhotoView photoView;

    @Override
    public Object invoke(Object o) {
        // The argument must be an Intent, because any other type fails at this cast with
        // ClassCastException; the next line rejects null.
        Intent intent = (Intent) o;
        Intrinsics.checkNotNullParameter(intent, "it");
        ActivityResultLauncher<Intent> ic = this.photoView.getImageActionResultLauncher();
        if (ic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageActionResultLauncher");
            throw null;
        }
        ic.launch(intent, null);
        return Unit.INSTANCE;
    }

    public ImagePickerAction(DatingPhotoView photoView) {
        super(1);
        this.photoView = photoView;
    }
}
