/*
 * Binds the holder_matching_user_dating_photo layout, a FrameLayout root holding one required
 * ImageView, ivPhoto. The inflate overloads end in bind, which looks up ivPhoto and either builds
 * the binding or throws naming the missing id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderMatchingUserDatingPhotoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to FrameLayout; any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private HolderMatchingUserDatingPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that parent only provides layout params; when attachToParent is true
    // the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_matching_user_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMatchingUserDatingPhotoBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // If ivPhoto is missing, control leaves the block, skips construction and reaches the throw.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new HolderMatchingUserDatingPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    // getResourceName turns the id into its full resource name, so the error names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
