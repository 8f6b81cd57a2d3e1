/*
 * Binds the holder_dating_user_item layout, whose root is a CardView, to seven typed child views.
 * The inflate overloads create the view tree, optionally attach it, and hand the root to bind.
 * bind looks up each child in order, and it either constructs the binding or throws with the
 * resource name of the first id it fails to find.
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
import androidx.cardview.widget.CardView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingUserItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to CardView; a root of any other type fails that
   * cast with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final LinearLayout llUserStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Reached only from bind, after every one of the seven views has been found, so no argument is
   * null here.
   */
  private HolderDatingUserItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivUserStatus, @NonNull LinearLayout llUserStatus, @NonNull TextView tvType,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserName, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivUserStatus = ivUserStatus;
    this.llUserStatus = llUserStatus;
    this.tvType = tvType;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, because false is passed; parent only supplies layout
    // params, and attaching is done just below when the flag is set.
    View root = inflater.inflate(R.layout.holder_dating_user_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingUserItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, and id keeps that view's id for the error below.
    // With tvUserAge and tvUserStatus both absent, the message names tvUserAge, because it is
    // checked first.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.llUserStatus;
      LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      return new HolderDatingUserItemBinding((CardView) rootView, ivPhoto, ivUserStatus,
          llUserStatus, tvType, tvUserAge, tvUserName, tvUserStatus);
    }
    // Resolves id to its full resource name so the exception identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
