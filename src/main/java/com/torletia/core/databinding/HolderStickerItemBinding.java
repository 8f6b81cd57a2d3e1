/*
 * Binds the holder_sticker_item layout and exposes its ConstraintLayout root a second time as
 * clRoot. bind finds one ImageView by id and throws a NullPointerException naming R.id.ivSticker
 * if it is absent.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderStickerItemBinding implements ViewBinding {
    /**
     * clRoot and rootView always refer to the same object, because bind passes the cast root for
     * both.
     */
    public final ConstraintLayout clRoot;
    public final ImageView ivSticker;
    private final ConstraintLayout rootView;

    private HolderStickerItemBinding(ConstraintLayout rootView, ConstraintLayout clRoot, ImageView ivSticker) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivSticker = ivSticker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HolderStickerItemBinding bind(View rootView) {
        // The root is cast, not looked up, because findChildViewById searches only below rootView
        // and would never return the root. A root that is not a ConstraintLayout throws
        // ClassCastException here, before ivSticker is searched.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        ImageView ivSticker = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSticker);
        if (ivSticker != null) {
            return new HolderStickerItemBinding(clRoot, clRoot, ivSticker);
        }
        // With a single lookup there is no running id variable, so the message always names
        // R.id.ivSticker.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivSticker)));
    }

    public static HolderStickerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderStickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
