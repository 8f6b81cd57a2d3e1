/*
 * Binds the holder_dating_blocked_user layout to a holder with a LinearLayout root, an ImageView,
 * a nested LinearLayout and a TextView. inflate builds the tree and passes the root to bind. bind
 * looks up the three children in order and stops at the first missing one with a
 * NullPointerException naming its id.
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

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUnblockUser;

  @NonNull
  public final TextView tvUserName;

  private HolderDatingBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llUnblockUser,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llUnblockUser = llUnblockUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dating_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingBlockedUserBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path can name the child that was not found.
    int id;
    missingId: {
      // Checks run in field order. If both ivUserAvatar and tvUserName are missing, the break
      // fires at ivUserAvatar and only that id is reported.
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llUnblockUser;
      LinearLayout llUnblockUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnblockUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is not checked before this cast, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new HolderDatingBlockedUserBinding((LinearLayout) rootView, ivUserAvatar,
          llUnblockUser, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
