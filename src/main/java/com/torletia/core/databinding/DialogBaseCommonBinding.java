/*
 * Binds the dialog_base_common layout to typed fields: image container, image, title, content,
 * negative and positive TextViews, and two dividers. bind looks up each child in a fixed order and
 * stops at the first missing one. i holds the ID being looked up, so the thrown message names that
 * view. inflate builds the view detached from the parent, adds it only when z is true, and binds
 * it.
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

public final class DialogBaseCommonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout clImage;
    public final ImageView ivImage;
    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    public final LinearLayout llRoot;
    public final TextView tvContent;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;
    public final View vDividerHorizontal;
    public final View vDividerVertical;

    private DialogBaseCommonBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, View view2) {
        this.rootView = linearLayout;
        this.clImage = constraintLayout;
        this.ivImage = imageView;
        this.llRoot = linearLayout2;
        this.tvContent = textView;
        this.tvNegative = textView2;
        this.tvPositive = textView3;
        this.tvTitle = textView4;
        this.vDividerHorizontal = view;
        this.vDividerVertical = view2;
    }

    public static DialogBaseCommonBinding bind(View view) {
        int i = R.ViewId.clImage;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.ViewId.ivImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast only after the container and image are found, so a root that is
                // not a LinearLayout throws ClassCastException rather than the missing-view error.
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
                                i = R.ViewId.vDividerHorizontal;
                                // The dividers are kept as plain Views, so no cast is needed.
                                View dividerHorizontal = ViewBindings.findChildViewById(view, i);
                                if (dividerHorizontal != null) {
                                    i = R.ViewId.vDividerVertical;
                                    View dividerVertical = ViewBindings.findChildViewById(view, i);
                                    if (dividerVertical != null) {
                                        return new DialogBaseCommonBinding(linearLayout, constraintLayout, imageView, linearLayout, textView, textView2, textView3, textView4, dividerHorizontal, dividerVertical);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; i still holds that lookup's ID. For example, if
        // only tvPositive is missing, the message names R.ViewId.tvPositive.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogBaseCommonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogBaseCommonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching is
        // left to the z check.
        View inflate = layoutInflater.inflate(R.layout.dialog_base_common, viewGroup, false);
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
