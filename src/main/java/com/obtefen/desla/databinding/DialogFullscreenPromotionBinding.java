/*
 * Binds the fullscreen promotion dialog layout, whose root is a FrameLayout, to two ImageViews and
 * a TextView. inflate builds R.layout.dialog_fullscreen_promotion and passes it to bind. bind
 * looks up the three views in order and throws a NullPointerException naming the first one not
 * found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogFullscreenPromotionBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a FrameLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPromotionImage;

  @NonNull
  public final TextView tvRemainingTime;

  private DialogFullscreenPromotionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPromotionImage,
      @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPromotionImage = ivPromotionImage;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root, and bind searches
    // from it. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fullscreen_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenPromotionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if ivPromotionImage is missing, tvRemainingTime
    // is never searched, and the message names ivPromotionImage.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPromotionImage;
      ImageView ivPromotionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImage == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new DialogFullscreenPromotionBinding((FrameLayout) rootView, ivClose, ivPromotionImage,
          tvRemainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
