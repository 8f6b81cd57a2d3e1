/*
 * Binds the match-success dialog layout to two ImageViews, a RecyclerView and two TextViews under
 * a LinearLayout root. The inflate overloads build R.layout.dialog_dating_match_success and pass
 * the tree to bind. bind resolves each view by ID before the private constructor stores them. The
 * first view not found ends binding with a NullPointerException naming its ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDatingMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivMatchedUserAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Nothing in this binding sets an adapter on this list; that is left to the code holding the
   * binding.
   */
  @NonNull
  public final RecyclerView rvChatQuestions;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogDatingMatchSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivContent, @NonNull ImageView ivMatchedUserAvatar,
      @NonNull ImageView ivUserAvatar, @NonNull RecyclerView rvChatQuestions,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivMatchedUserAvatar = ivMatchedUserAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.rvChatQuestions = rvChatQuestions;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_dating_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingMatchSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. A missing ivUserAvatar is therefore
    // reported even if rvChatQuestions is also absent, and rvChatQuestions is never searched.
    missingId: {
      id = R.id.ivContent;
      TextView ivContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivMatchedUserAvatar;
      ImageView ivMatchedUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rvChatQuestions;
      RecyclerView rvChatQuestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChatQuestions == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new DialogDatingMatchSuccessBinding((LinearLayout) rootView, ivContent,
          ivMatchedUserAvatar, ivUserAvatar, rvChatQuestions, tvContinue);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
