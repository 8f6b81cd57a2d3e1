/*
 * Inflates the chat question layout and binds twelve children by id: four avatar ImageViews, three
 * LinearLayouts and five TextViews, all inside a LinearLayout root. The inflate overloads only
 * create the view tree and optionally attach it; bind does all the lookups and casts. Lookups run
 * in the order of the constructor parameters, and the first null ends binding with a
 * NullPointerException naming that id. Callers therefore either get an instance whose fields are
 * all non-null or no instance at all.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingChatQuestionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivFirstMyAvatar;

  public final ImageView ivFirstUserAvatar;

  public final ImageView ivSecondMyAvatar;

  public final ImageView ivSecondUserAvatar;

  /**
   * Unlike llRoot in the other bindings, these LinearLayouts are children found by id, not the
   * root.
   */
  public final LinearLayout llFirstChoice;

  public final LinearLayout llSecondChoice;

  public final LinearLayout llSecondChoiceUsers;

  public final TextView tvFirstChoice;

  public final TextView tvMessageDate;

  public final TextView tvQuestionContent;

  public final TextView tvQuestionResult;

  public final TextView tvSecondChoice;

  /**
   * The parameters follow alphabetical id order, with same-typed views side by side. Swapping two
   * ImageView or TextView arguments would still compile but bind the wrong views, so keep bind and
   * this signature in the same order.
   */
  private HolderDatingChatQuestionBinding(LinearLayout rootView,
      ImageView ivFirstMyAvatar, ImageView ivFirstUserAvatar,
      ImageView ivSecondMyAvatar, ImageView ivSecondUserAvatar,
      LinearLayout llFirstChoice, LinearLayout llSecondChoice,
      LinearLayout llSecondChoiceUsers, TextView tvFirstChoice,
      TextView tvMessageDate, TextView tvQuestionContent,
      TextView tvQuestionResult, TextView tvSecondChoice) {
    this.rootView = rootView;
    this.ivFirstMyAvatar = ivFirstMyAvatar;
    this.ivFirstUserAvatar = ivFirstUserAvatar;
    this.ivSecondMyAvatar = ivSecondMyAvatar;
    this.ivSecondUserAvatar = ivSecondUserAvatar;
    this.llFirstChoice = llFirstChoice;
    this.llSecondChoice = llSecondChoice;
    this.llSecondChoiceUsers = llSecondChoiceUsers;
    this.tvFirstChoice = tvFirstChoice;
    this.tvMessageDate = tvMessageDate;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionResult = tvQuestionResult;
    this.tvSecondChoice = tvSecondChoice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderDatingChatQuestionBinding inflate(LayoutInflater inflater) {
    // Creates a detached view tree with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static HolderDatingChatQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false here gives layout params that match parent's type without
    // attaching. Attaching happens only through addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.holder_dating_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDatingChatQuestionBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the exact view that was
    // missing. For example, an absent llSecondChoiceUsers exits with id equal to
    // R.id.llSecondChoiceUsers, and the later TextViews are never searched.
    missingId: {
      id = R.id.ivFirstMyAvatar;
      ImageView ivFirstMyAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivFirstUserAvatar;
      ImageView ivFirstUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivSecondMyAvatar;
      ImageView ivSecondMyAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivSecondUserAvatar;
      ImageView ivSecondUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUserAvatar == null) {
        break missingId;
      }

      id = R.id.llFirstChoice;
      // The cast assumes this id is on a LinearLayout; another class under the same id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llFirstChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirstChoice == null) {
        break missingId;
      }

      id = R.id.llSecondChoice;
      LinearLayout llSecondChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondChoice == null) {
        break missingId;
      }

      id = R.id.llSecondChoiceUsers;
      LinearLayout llSecondChoiceUsers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondChoiceUsers == null) {
        break missingId;
      }

      id = R.id.tvFirstChoice;
      TextView tvFirstChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstChoice == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionResult;
      TextView tvQuestionResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionResult == null) {
        break missingId;
      }

      id = R.id.tvSecondChoice;
      TextView tvSecondChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondChoice == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups, so a wrong root type surfaces
      // only when every child exists.
      return new HolderDatingChatQuestionBinding((LinearLayout) rootView, ivFirstMyAvatar,
          ivFirstUserAvatar, ivSecondMyAvatar, ivSecondUserAvatar, llFirstChoice, llSecondChoice,
          llSecondChoiceUsers, tvFirstChoice, tvMessageDate, tvQuestionContent, tvQuestionResult,
          tvSecondChoice);
    }
    // The resource name, not the integer, goes into the message so the failing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
