/*
 * Binds the dialog_report_content layout to five LinearLayout rows (three bad-content choices, a
 * garbage-content choice and cancel) under a LinearLayout root. bind resolves them in a fixed
 * order and throws NullPointerException naming the first missing ID. inflate builds the view
 * detached, adds it to the parent when z is true, then binds.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogReportContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llBadContentOne;
    public final LinearLayout llBadContentThree;
    public final LinearLayout llBadContentTwo;
    public final LinearLayout llCancel;
    public final LinearLayout llGarbageContent;

    /**
     * Parameters follow field order: One, Three, Two, Cancel, Garbage.
     */
    private DialogReportContentBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6) {
        this.rootView = linearLayout;
        this.llBadContentOne = linearLayout2;
        this.llBadContentThree = linearLayout3;
        this.llBadContentTwo = linearLayout4;
        this.llCancel = linearLayout5;
        this.llGarbageContent = linearLayout6;
    }

    public static DialogReportContentBinding bind(View view) {
        // Lookups run in the order One, Three, Two, Cancel, Garbage, so when several rows are
        // missing the error names the earliest in that order.
        int i = R.ViewId.llBadContentOne;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.ViewId.llBadContentThree;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.ViewId.llBadContentTwo;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.ViewId.llCancel;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout4 != null) {
                        i = R.ViewId.llGarbageContent;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout5 != null) {
                            // The root is cast only after all five rows are found.
                            return new DialogReportContentBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5);
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogReportContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogReportContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With false, the parent only supplies layout params; z decides attachment.
        View inflate = layoutInflater.inflate(R.layout.dialog_report_content, viewGroup, false);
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
