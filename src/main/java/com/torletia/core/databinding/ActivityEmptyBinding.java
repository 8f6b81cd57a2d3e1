/*
 * Binds the activity_empty layout, which has no child views to look up, so bind only casts the
 * root to LinearLayout. A null view throws NullPointerException. inflate builds the view without
 * attaching it, adds it to the parent when z is true, and then binds it.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityEmptyBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ActivityEmptyBinding bind(View view) {
        if (view != null) {
            return new ActivityEmptyBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_empty, viewGroup, false);
        // viewGroup must be non-null when z is true; the one-argument inflate passes null with
        // false.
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
