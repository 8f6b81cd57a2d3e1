/*
 * A one-argument Kotlin function object that receives an Intent and launches it through the chat
 * activity's imagePickerLauncher. ShowImageOptionsAction passes a new one to the image action
 * helper on each invocation.
 */
package com.obtefen.desla.mvvm.view.chat;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageResultCallback extends Lambda implements Function1 {
    public final DatingChatroomActivity activity;

    public ImageResultCallback(DatingChatroomActivity datingChatroomActivity) {
        super(1);
        this.activity = datingChatroomActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "it");
        ActivityResultLauncher<Intent> launcher = this.activity.imagePickerLauncher;
        // A null launcher means it was never set; the Kotlin helper then always throws, and the
        // throw null only closes that path.
        if (launcher != null) {
            launcher.launch(intent, null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageActionResultLauncher");
        throw null;
    }
}
