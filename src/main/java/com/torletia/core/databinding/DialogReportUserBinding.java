/*
 * Binds the dialog_report_user layout to three LinearLayout rows (block, cancel, report) under a
 * LinearLayout root. bind looks them up in that order and throws NullPointerException naming the
 * first missing ID, held in i. inflate creates the view detached, attaches it only when z is true,
 * then binds.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogReportUserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llBlockUser;
    public final LinearLayout llCancel;
    public final LinearLayout llReportUser;

    private DialogReportUserBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.llBlockUser = linearLayout2;
        this.llCancel = linearLayout3;
        this.llReportUser = linearLayout4;
    }

    public static DialogReportUserBinding bind(View view) {
        // Order matters for errors: if both block and report rows are missing, the message names
        // llBlockUser.
        int i = R.ViewId.llBlockUser;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.ViewId.llCancel;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.ViewId.llReportUser;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    // The root is cast only after all three rows are found.
                    return new DialogReportUserBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3);
                }
            }
        }
        // i holds whichever lookup returned null; the message uses its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogReportUserBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogReportUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With false, the parent supplies only layout params; addView below runs when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_report_user, viewGroup, false);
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
