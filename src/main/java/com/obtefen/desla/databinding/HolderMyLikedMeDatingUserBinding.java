/*
 * Gives typed access to one CardView, one ImageView and two TextViews of the
 * R.layout.holder_my_liked_me_dating_user layout, whose root is a LinearLayout. inflate builds the
 * tree and bind resolves each child by id. bind either returns a binding with every field set or
 * throws a NullPointerException that names an absent id.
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
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderMyLikedMeDatingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserTag;

  /**
   * The constructor is private, and bind is its only caller, having already rejected null views.
   */
  private HolderMyLikedMeDatingUserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPhoto, @NonNull ImageView ivPhoto, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
    this.ivPhoto = ivPhoto;
    this.tvUserCount = tvUserCount;
    this.tvUserTag = tvUserTag;
  }

  /**
   * Returns the LinearLayout root, which is not one of the views looked up by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyLikedMeDatingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyLikedMeDatingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a non-null parent is required, because attaching happens
    // through the explicit addView call below.
    View root = inflater.inflate(R.layout.holder_my_liked_me_dating_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyLikedMeDatingUserBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order cvPhoto, ivPhoto, tvUserCount, tvUserTag. A break exits with id
    // still set to the entry that failed.
    missingId: {
      id = R.id.cvPhoto;
      CardView cvPhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      // ivPhoto is searched from the root, not from inside cvPhoto, so it is found at any depth
      // below the root.
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      TextView tvUserTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type fails with a
      // ClassCastException only when all four children exist.
      return new HolderMyLikedMeDatingUserBinding((LinearLayout) rootView, cvPhoto, ivPhoto,
          tvUserCount, tvUserTag);
    }
    // The resource name comes from the id left by the failing check. For example, if only
    // tvUserCount is absent, the message names tvUserCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
