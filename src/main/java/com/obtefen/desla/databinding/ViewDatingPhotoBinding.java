/*
 * Wraps an inflated view_dating_photo layout, whose root is a ScrollView, and holds its
 * RecyclerView child rvPhotos. inflate builds the view and hands the new root to bind; a caller
 * can also pass an existing root to bind directly. bind throws at once if rvPhotos is absent.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDatingPhotoBinding implements ViewBinding {
  private final ScrollView rootView;

  public final RecyclerView rvPhotos;

  private ViewDatingPhotoBinding(ScrollView rootView,
      RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ViewDatingPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDatingPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than the parent, so bind gets
    // the right view, while passing parent still lets its layout params apply. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDatingPhotoBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      return new ViewDatingPhotoBinding((ScrollView) rootView, rvPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
