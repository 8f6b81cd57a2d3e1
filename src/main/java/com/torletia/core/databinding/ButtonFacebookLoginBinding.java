/*
 * Binds the button_facebook_login layout. bind finds the icon by ID under the LinearLayout root
 * and keeps both, throwing if the icon is absent. inflate builds the view detached, attaches it to
 * the parent only when z is true, then binds it.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ButtonFacebookLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivFacebookIcon;

    private ButtonFacebookLoginBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.ivFacebookIcon = imageView;
    }

    public static ButtonFacebookLoginBinding bind(View view) {
        View iconView = ViewBindings.findChildViewById(view, R.ViewId.ivFacebookIcon);
        if (iconView != null) {
            return new ButtonFacebookLoginBinding((LinearLayout) view, (ImageView) iconView);
        }
        // The message gives the full resource name of the missing ID, read from the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewId.ivFacebookIcon)));
    }

    public static ButtonFacebookLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ButtonFacebookLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false lets a non-null parent supply layout params without attaching the view;
        // the addView below attaches it only when asked.
        View inflate = layoutInflater.inflate(R.layout.button_facebook_login, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
