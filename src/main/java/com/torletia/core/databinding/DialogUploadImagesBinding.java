/*
 * Wraps the dialog_upload_images layout, whose LinearLayout root is the only view it exposes.
 * inflate builds the tree, and bind checks the root for null and casts it, so getRoot is the
 * single handle callers get.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

public final class DialogUploadImagesBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogUploadImagesBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogUploadImagesBinding bind(View rootView) {
        // No child ids are looked up. The only failures are a null root, which throws
        // NullPointerException with the message rootView, and a root that is not a LinearLayout,
        // which throws ClassCastException.
        if (rootView != null) {
            return new DialogUploadImagesBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static DialogUploadImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUploadImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_upload_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
