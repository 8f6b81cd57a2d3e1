/*
 * Binds the holder_dating_card_frame layout, a FrameLayout root with four ImageView children, to a
 * holder of final fields. inflate creates the tree and passes its root to bind. bind checks each
 * child id in turn and, once all four are found, also exposes the root as llRoot. A missing child
 * stops bind with a NullPointerException naming its id.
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

public final class HolderDatingCardFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCardFrame;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckActive;

  @NonNull
  public final ImageView ivLock;

  /**
   * Holds the root itself, not a child: bind casts rootView into it, so llRoot and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout llRoot;

  /**
   * Four ImageView parameters in a row. bind passes them positionally, so a swap still compiles
   * and silently exchanges the views.
   */
  private HolderDatingCardFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCardFrame, @NonNull ImageView ivCheck, @NonNull ImageView ivCheckActive,
      @NonNull ImageView ivLock, @NonNull FrameLayout llRoot) {
    this.rootView = rootView;
    this.ivCardFrame = ivCardFrame;
    this.ivCheck = ivCheck;
    this.ivCheckActive = ivCheckActive;
    this.ivLock = ivLock;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingCardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingCardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_dating_card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingCardFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and returns null on no match, which sends
      // control to the error path.
      id = R.id.ivCardFrame;
      ImageView ivCardFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckActive;
      ImageView ivCheckActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckActive == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a root of another type surfaces as a
      // ClassCastException only when every child exists.
      FrameLayout llRoot = (FrameLayout) rootView;

      return new HolderDatingCardFrameBinding((FrameLayout) rootView, ivCardFrame, ivCheck,
          ivCheckActive, ivLock, llRoot);
    }
    // id still holds the failed lookup. For example, without ivLock the three earlier checks pass
    // and the message names the full resource name of R.id.ivLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
