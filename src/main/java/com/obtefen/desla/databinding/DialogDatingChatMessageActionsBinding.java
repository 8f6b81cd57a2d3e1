/*
 * Binds the dialog_dating_chat_message_actions layout. It looks up the same four row ids as
 * DialogChatMessageActionsBinding, but inflates its own layout resource. Rows and root are all
 * LinearLayouts. inflate always finishes in bind, which either returns a fully populated binding
 * or throws naming the first row it could not find.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;


import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and non-null; the only constructor is private and reached after every lookup
 * succeeds.
 */
public final class DialogDatingChatMessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDeleteMessage;

  @NonNull
  public final LinearLayout llReplyMessage;

  @NonNull
  public final LinearLayout llUnsendMessage;

  private DialogDatingChatMessageActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llDeleteMessage,
      @NonNull LinearLayout llReplyMessage, @NonNull LinearLayout llUnsendMessage) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llDeleteMessage = llDeleteMessage;
    this.llReplyMessage = llReplyMessage;
    this.llUnsendMessage = llUnsendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false here and adding manually keeps parent's layout params while letting the
    // caller choose whether to attach. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_dating_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingChatMessageActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which row is reported when several are missing: llCancel is checked
    // first, llUnsendMessage last.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llDeleteMessage;
      LinearLayout llDeleteMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = R.id.llReplyMessage;
      LinearLayout llReplyMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessage == null) {
        break missingId;
      }

      id = R.id.llUnsendMessage;
      LinearLayout llUnsendMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnsendMessage == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new DialogDatingChatMessageActionsBinding((LinearLayout) rootView, llCancel,
          llDeleteMessage, llReplyMessage, llUnsendMessage);
    }
    // Example: if only llUnsendMessage is absent, three checks pass, id is R.id.llUnsendMessage,
    // and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
