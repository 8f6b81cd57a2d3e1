/*
 * Binds the dialog_chat_message_actions layout, whose four LinearLayout rows (llCancel,
 * llDeleteMessage, llReplyMessage, llUnsendMessage) sit under a LinearLayout root. inflate creates
 * the tree and bind resolves the rows in order. A binding is returned only if every row exists;
 * otherwise a NullPointerException names the first one missing.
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
 * All four row fields and the root share the type LinearLayout, so a view with the right id but a
 * different class fails at the cast in bind rather than at the null check.
 */
public final class DialogChatMessageActionsBinding implements ViewBinding {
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

  private DialogChatMessageActionsBinding(@NonNull LinearLayout rootView,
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
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below, so layout params come from parent while attaching is
    // optional. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_chat_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMessageActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run llCancel, llDeleteMessage, llReplyMessage, llUnsendMessage; the first null ends
    // the block with id set to that row.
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

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogChatMessageActionsBinding((LinearLayout) rootView, llCancel, llDeleteMessage,
          llReplyMessage, llUnsendMessage);
    }
    // Example: if llReplyMessage is missing, id holds R.id.llReplyMessage and the message reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
