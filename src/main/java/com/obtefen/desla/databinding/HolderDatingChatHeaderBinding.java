/*
 * Inflates the chat header layout and keeps typed references to its LinearLayout root, a
 * FlexboxLayout, two avatar ImageViews and two TextViews. Callers get an instance from either
 * inflate overload or by calling bind on a view that is already inflated. Every path ends in bind,
 * which looks up all five children by id in a fixed order and throws on the first one missing. A
 * returned instance therefore never holds a null view.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingChatHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This type comes from the Google flexbox library, so the layout must use that class for this id
   * or the cast in bind throws ClassCastException.
   */
  public final FlexboxLayout flSelfTags;

  public final ImageView ivMyAvatar;

  public final ImageView ivUserAvatar;

  public final TextView tvMatchingDate;

  public final TextView tvSameHobbyTitle;

  private HolderDatingChatHeaderBinding(LinearLayout rootView,
      FlexboxLayout flSelfTags, ImageView ivMyAvatar,
      ImageView ivUserAvatar, TextView tvMatchingDate,
      TextView tvSameHobbyTitle) {
    this.rootView = rootView;
    this.flSelfTags = flSelfTags;
    this.ivMyAvatar = ivMyAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.tvMatchingDate = tvMatchingDate;
    this.tvSameHobbyTitle = tvSameHobbyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderDatingChatHeaderBinding inflate(LayoutInflater inflater) {
    // Creates a detached header with no parent layout params, so it must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  public static HolderDatingChatHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument lets parent shape the layout params without attaching; addView then
    // attaches only when the caller asks. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_dating_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDatingChatHeaderBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run as flSelfTags, ivMyAvatar, ivUserAvatar, tvMatchingDate, tvSameHobbyTitle. If
    // several views are absent, only the first in this order is named in the exception.
    missingId: {
      id = R.id.flSelfTags;
      FlexboxLayout flSelfTags = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelfTags == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvMatchingDate;
      TextView tvMatchingDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingDate == null) {
        break missingId;
      }

      id = R.id.tvSameHobbyTitle;
      TextView tvSameHobbyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSameHobbyTitle == null) {
        break missingId;
      }

      return new HolderDatingChatHeaderBinding((LinearLayout) rootView, flSelfTags, ivMyAvatar,
          ivUserAvatar, tvMatchingDate, tvSameHobbyTitle);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
