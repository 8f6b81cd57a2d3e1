/*
 * Binds the dialog_permission layout to the same image container, image, title, content and two
 * action TextViews as the common dialog binding, with no dividers. bind resolves six children in a
 * fixed order and keeps the current ID in i, so the NullPointerException names the first one
 * missing. The root itself fills llRoot. inflate creates the view detached, attaches it when z is
 * true, then binds.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout clImage;
    public final ImageView ivImage;
    /**
     * Set to the same object as rootView.
     */
    public final LinearLayout llRoot;
    public final TextView tvContent;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    private DialogPermissionBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.clImage = constraintLayout;
        this.ivImage = imageView;
        this.llRoot = linearLayout2;
        this.tvContent = textView;
        this.tvNegative = textView2;
        this.tvPositive = textView3;
        this.tvTitle = textView4;
    }

    public static DialogPermissionBinding bind(View view) {
        int i = R.ViewId.clImage;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.ViewId.ivImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast after the image lookup, so a wrong root type shows up as
                // ClassCastException only once the container and image are found.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.ViewId.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.ViewId.tvNegative;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.ViewId.tvPositive;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.ViewId.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                // The cast root is passed twice: once as rootView and once as
                                // llRoot.
                                return new DialogPermissionBinding(linearLayout, constraintLayout, imageView, linearLayout, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // For example, if both tvNegative and tvTitle are missing, i is R.ViewId.tvNegative,
        // because lookups stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With false, the parent supplies only layout params; attaching depends on z.
        View inflate = layoutInflater.inflate(R.layout.dialog_permission, viewGroup, false);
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
