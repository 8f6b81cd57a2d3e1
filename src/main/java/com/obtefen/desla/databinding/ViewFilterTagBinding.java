/*
 * Wraps an inflated view_filter_tag layout: a LinearLayout root, exposed again as llRoot, holding
 * the TextView tvName. bind is the single place the fields are resolved, whether the root came
 * from inflate or from the caller.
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

public final class ViewFilterTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final TextView tvName;

  private ViewFilterTagBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewFilterTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFilterTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFilterTagBinding bind(View rootView) {
    // The root doubles as llRoot, so no lookup is needed for it; a root of another type throws
    // ClassCastException here, before the child search.
    LinearLayout llRoot = (LinearLayout) rootView;

    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewFilterTagBinding((LinearLayout) rootView, llRoot, tvName);
    }
    // Reached only through the break; getResourceName turns the failed id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
