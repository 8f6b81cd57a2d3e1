/*
 * Binds the holder_chat_question_title_item layout, whose root is a CardView, to a holder with
 * that root and a single title TextView. inflate creates the tree and calls bind. bind fails with
 * a NullPointerException naming the id if the title view is missing.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderChatQuestionTitleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvQuestionTitle;

  private HolderChatQuestionTitleItemBinding(@NonNull CardView rootView,
      @NonNull CardView llRoot, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_chat_question_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is taken by casting instead.
      // llRoot and rootView are the same object, and a root that is not a CardView throws a
      // ClassCastException before any lookup runs.
      CardView llRoot = (CardView) rootView;

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new HolderChatQuestionTitleItemBinding((CardView) rootView, llRoot, tvQuestionTitle);
    }
    // Reached only when tvQuestionTitle was not found, so id always holds R.id.tvQuestionTitle
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
