/*
 * Gives typed access to four ImageViews and the CardView root of the
 * R.layout.holder_my_dating_photo layout. inflate builds the tree and passes its root to bind.
 * bind finds each child by id and either returns a fully populated binding or throws a
 * NullPointerException naming the absent id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderMyDatingPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Only bind calls this constructor, after checking each view for null, so every field is
   * non-null.
   */
  private HolderMyDatingPhotoBinding(@NonNull CardView rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBackground, @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBackground = ivBackground;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root as a CardView, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static HolderMyDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyDatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is left to the addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_my_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyDatingPhotoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order ivAdd, ivBackground, ivDelete, ivPhoto. If ivBackground and ivPhoto
    // are both absent, the message names ivBackground because the break happens at its check.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four lookups succeed, so a root of the wrong
      // type shows up as a ClassCastException at this line.
      return new HolderMyDatingPhotoBinding((CardView) rootView, ivAdd, ivBackground, ivDelete,
          ivPhoto);
    }
    // id still holds the value of the failed lookup, so this resolves the name of the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
