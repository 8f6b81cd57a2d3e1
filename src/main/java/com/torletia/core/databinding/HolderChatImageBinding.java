/*
 * Binds the holder_chat_image layout. inflate builds a LinearLayout root, and bind finds the two
 * ImageViews ivDelete and ivImage below it and wraps all three. bind throws a NullPointerException
 * naming the first absent id.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderChatImageBinding implements ViewBinding {
    public final ImageView ivDelete;
    public final ImageView ivImage;
    private final LinearLayout rootView;

    private HolderChatImageBinding(LinearLayout rootView, ImageView ivDelete, ImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderChatImageBinding bind(View rootView) {
        // ivDelete is checked before ivImage, so when both are absent the message names
        // R.id.ivDelete. i is updated before each search, so it always names the search that
        // failed.
        int i = R.id.ivDelete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDelete);
        if (ivDelete != null) {
            i = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage != null) {
                // The root is cast rather than looked up, so a root that is not a LinearLayout
                // throws ClassCastException here after both lookups succeed.
                return new HolderChatImageBinding((LinearLayout) rootView, ivDelete, ivImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static HolderChatImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderChatImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind needs.
        // Attaching, if requested, happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_chat_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
