/*
 * Wraps an inflated view_dating_photo_indicator layout whose root is a FlexboxLayout; that root is
 * also exposed as llRoot, so both fields hold the same view.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDatingPhotoIndicatorBinding implements ViewBinding {
  private final FlexboxLayout rootView;

  public final FlexboxLayout llRoot;

  private ViewDatingPhotoIndicatorBinding(FlexboxLayout rootView,
      FlexboxLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  public static ViewDatingPhotoIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDatingPhotoIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; addView then attaches it only
    // if asked.
    View root = inflater.inflate(R.layout.view_dating_photo_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDatingPhotoIndicatorBinding bind(View rootView) {
    // No child lookup happens here, so a null root is rejected explicitly; a root that is not a
    // FlexboxLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout llRoot = (FlexboxLayout) rootView;

    return new ViewDatingPhotoIndicatorBinding((FlexboxLayout) rootView, llRoot);
  }
}
