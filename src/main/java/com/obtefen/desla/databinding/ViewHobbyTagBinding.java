/*
 * Wraps an inflated view_hobby_tag layout: a LinearLayout root, also held as llRoot, containing
 * the TextView tvTagName. Either inflate the layout, which passes its root to bind, or bind an
 * existing root; bind throws with the resource name if tvTagName is absent.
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

public final class ViewHobbyTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final TextView tvTagName;

  private ViewHobbyTagBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView tvTagName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTagName = tvTagName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHobbyTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHobbyTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater so that it returns the new root for bind;
    // addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_hobby_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHobbyTagBinding bind(View rootView) {
    // Cast first, so a root of the wrong type fails before any child lookup.
    LinearLayout llRoot = (LinearLayout) rootView;

    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ViewHobbyTagBinding((LinearLayout) rootView, llRoot, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
