/*
 * Inflates the info item layout and binds its root LinearLayout twice, as the private root and as
 * llRoot, plus one TextView found by id. Both inflate overloads funnel into bind, which throws if
 * that TextView is missing.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingInfoItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final TextView tvTitle;

  private HolderDatingInfoItemBinding(LinearLayout rootView,
      LinearLayout llRoot, TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderDatingInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderDatingInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps parent's layout params without attaching; addView attaches on request
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.holder_dating_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDatingInfoItemBinding bind(View rootView) {
    // The cast comes before the tvTitle lookup, so a root of the wrong type throws
    // ClassCastException before any missing-view check.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // R.id.tvTitle is the same value as id here, so the message names the view that was not
      // found.
      String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView fills both the root and llRoot, so getRoot() and llRoot refer to the same view.
    return new HolderDatingInfoItemBinding((LinearLayout) rootView, llRoot, tvTitle);
  }
}
