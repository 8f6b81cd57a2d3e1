/*
 * Binds the dialog_chat_message_actions layout to four LinearLayout action rows (cancel, delete,
 * reply and unsend) under a LinearLayout root. bind looks them up in that order and throws
 * NullPointerException naming the first missing ID, which is held in i. inflate creates the view
 * without attaching it, adds it to the parent only when z is true, and then binds it.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtefen.spacexl.R;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogChatMessageActionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llCancel;
    public final LinearLayout llDeleteMessage;
    public final LinearLayout llReplyMessage;
    public final LinearLayout llUnsendMessage;

    /**
     * Parameters follow field order: root, then cancel, delete, reply, unsend.
     */
    private DialogChatMessageActionsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5) {
        this.rootView = linearLayout;
        this.llCancel = linearLayout2;
        this.llDeleteMessage = linearLayout3;
        this.llReplyMessage = linearLayout4;
        this.llUnsendMessage = linearLayout5;
    }

    public static DialogChatMessageActionsBinding bind(View view) {
        // The cancel ID comes from R, while the other three IDs come from R.id. Any of
        // them missing makes bind throw.
        int i = R.ViewId.llCancel;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.llDeleteMessage;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.llReplyMessage;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.id.llUnsendMessage;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout4 != null) {
                        // The root is cast only after all four rows are found.
                        return new DialogChatMessageActionsBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                    }
                }
            }
        }
        // i names the lookup that failed; for example, if the reply row is absent, it is
        // R.id.llReplyMessage and the later unsend lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogChatMessageActionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogChatMessageActionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With false, a given parent only supplies layout params; z decides whether addView runs.
        View inflate = layoutInflater.inflate(R.layout.dialog_chat_message_actions, viewGroup, false);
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
