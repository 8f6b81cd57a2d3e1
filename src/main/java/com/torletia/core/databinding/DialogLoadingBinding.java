/*
 * Binds the dialog_loading layout, whose root is a FrameLayout, to a LinearLayout container, a
 * progress bar and the loading text. bind resolves them in that order and throws
 * NullPointerException naming the first missing ID, held in i. inflate creates the view detached,
 * attaches it when z is true, and binds it.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout llLoading;
    public final ProgressBar progressBar;
    public final TextView tvLoadingContent;

    private DialogLoadingBinding(FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar, TextView textView) {
        this.rootView = frameLayout;
        this.llLoading = linearLayout;
        this.progressBar = progressBar;
        this.tvLoadingContent = textView;
    }

    public static DialogLoadingBinding bind(View view) {
        int i = R.ViewId.llLoading;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.ViewId.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.ViewId.tvLoadingContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast to FrameLayout only here, after all three children are
                    // found; another root type throws ClassCastException.
                    return new DialogLoadingBinding((FrameLayout) view, linearLayout, progressBar, textView);
                }
            }
        }
        // For example, if the progress bar is missing, i is R.ViewId.progressBar and the text
        // lookup is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns FrameLayout, unlike the LinearLayout roots of the other bindings here.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
