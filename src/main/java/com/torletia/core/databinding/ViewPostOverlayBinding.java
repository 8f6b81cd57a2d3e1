/*
 * Binds the view_post_overlay layout. inflate builds a LinearLayout root, and bind finds its
 * AppBarLayout and the ivClose ImageView by id. bind returns the wrapper only when both exist;
 * otherwise it throws a NullPointerException that names the first absent id.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPostOverlayBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView ivClose;
    private final LinearLayout rootView;

    private ViewPostOverlayBinding(LinearLayout rootView, AppBarLayout appBarLayout, ImageView ivClose) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewPostOverlayBinding bind(View rootView) {
        // The app bar is searched first, and i is updated before the second search. If only
        // ivClose is missing, the message names R.id.ivClose; if both are missing, it names
        // R.id.appBarLayout.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // LinearLayout.
                return new ViewPostOverlayBinding((LinearLayout) rootView, appBarLayout, ivClose);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ViewPostOverlayBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are dropped. The root gets default params when the caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    public static ViewPostOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_post_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
