/*
 * Wraps an inflated view_dating_photo_indicator_item layout: a CardView root holding the
 * LinearLayout llBackground. inflate builds the view and passes it to bind, which looks the child
 * up by id and throws if it is missing.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDatingPhotoIndicatorItemBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout llBackground;

  private ViewDatingPhotoIndicatorItemBinding(CardView rootView,
      LinearLayout llBackground) {
    this.rootView = rootView;
    this.llBackground = llBackground;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewDatingPhotoIndicatorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDatingPhotoIndicatorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root, not the parent; the
    // optional addView afterwards does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dating_photo_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDatingPhotoIndicatorItemBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      // Only reached once llBackground was found; the root must be a CardView or the cast throws.
      return new ViewDatingPhotoIndicatorItemBinding((CardView) rootView, llBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
