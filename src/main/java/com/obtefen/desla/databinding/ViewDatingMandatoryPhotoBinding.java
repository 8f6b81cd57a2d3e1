/*
 * Gives typed access to the 12 child views inside the LinearLayout root of the
 * R.layout.view_dating_mandatory_photo layout. By name, the children form three groups, Daily,
 * Hobby and Work, and each group has one ConstraintLayout and three ImageViews: a photo, a
 * background and an upload view. inflate builds the tree and passes its root to bind. bind
 * resolves each id in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming an absent id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDatingMandatoryPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds one of the three group containers. The ImageViews of each group are separate fields,
   * looked up from the root rather than through these layouts.
   */
  @NonNull
  public final ConstraintLayout clDailyPhoto;

  @NonNull
  public final ConstraintLayout clHobbyPhoto;

  @NonNull
  public final ConstraintLayout clWorkPhoto;

  /**
   * Holds the photo view of the Daily group. The Hobby and Work groups have matching fields with
   * the same suffixes.
   */
  @NonNull
  public final ImageView ivDailyPhoto;

  @NonNull
  public final ImageView ivDailyPhotoBackground;

  @NonNull
  public final ImageView ivHobbyPhoto;

  @NonNull
  public final ImageView ivHobbyPhotoBackground;

  /**
   * Holds one of the three upload views, one per group. Each is found on its own, independent of
   * its group's container.
   */
  @NonNull
  public final ImageView ivUploadDailyPhoto;

  @NonNull
  public final ImageView ivUploadHobbyPhoto;

  @NonNull
  public final ImageView ivUploadWorkPhoto;

  @NonNull
  public final ImageView ivWorkPhoto;

  @NonNull
  public final ImageView ivWorkPhotoBackground;

  /**
   * The constructor is private, so only bind creates instances, after null checks on all 12
   * children.
   */
  private ViewDatingMandatoryPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDailyPhoto, @NonNull ConstraintLayout clHobbyPhoto,
      @NonNull ConstraintLayout clWorkPhoto, @NonNull ImageView ivDailyPhoto,
      @NonNull ImageView ivDailyPhotoBackground, @NonNull ImageView ivHobbyPhoto,
      @NonNull ImageView ivHobbyPhotoBackground, @NonNull ImageView ivUploadDailyPhoto,
      @NonNull ImageView ivUploadHobbyPhoto, @NonNull ImageView ivUploadWorkPhoto,
      @NonNull ImageView ivWorkPhoto, @NonNull ImageView ivWorkPhotoBackground) {
    this.rootView = rootView;
    this.clDailyPhoto = clDailyPhoto;
    this.clHobbyPhoto = clHobbyPhoto;
    this.clWorkPhoto = clWorkPhoto;
    this.ivDailyPhoto = ivDailyPhoto;
    this.ivDailyPhotoBackground = ivDailyPhotoBackground;
    this.ivHobbyPhoto = ivHobbyPhoto;
    this.ivHobbyPhotoBackground = ivHobbyPhotoBackground;
    this.ivUploadDailyPhoto = ivUploadDailyPhoto;
    this.ivUploadHobbyPhoto = ivUploadHobbyPhoto;
    this.ivUploadWorkPhoto = ivUploadWorkPhoto;
    this.ivWorkPhoto = ivWorkPhoto;
    this.ivWorkPhotoBackground = ivWorkPhotoBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is not among the 12 views looked up by id.
    return rootView;
  }

  @NonNull
  public static ViewDatingMandatoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no container-specific layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatingMandatoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching waits for the addView below.
    View root = inflater.inflate(R.layout.view_dating_mandatory_photo, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent, so callers who pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose LinearLayout root has all 12 ids among its descendants, found through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ViewDatingMandatoryPhotoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block. id then holds the value from the last assignment,
    // which is the view that was not found.
    missingId: {
      // The three ConstraintLayouts are checked first, in the order Daily, Hobby, Work.
      id = R.id.clDailyPhoto;
      ConstraintLayout clDailyPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDailyPhoto == null) {
        break missingId;
      }

      id = R.id.clHobbyPhoto;
      ConstraintLayout clHobbyPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHobbyPhoto == null) {
        break missingId;
      }

      id = R.id.clWorkPhoto;
      ConstraintLayout clWorkPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWorkPhoto == null) {
        break missingId;
      }

      // The ImageView lookups follow the id names alphabetically, not by group. So if
      // ivUploadWorkPhoto and ivWorkPhoto are both absent, the message names ivUploadWorkPhoto,
      // whose check comes first.
      id = R.id.ivDailyPhoto;
      // If a view has this id but is not an ImageView, the cast throws a ClassCastException
      // instead of the missing-view error.
      ImageView ivDailyPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPhoto == null) {
        break missingId;
      }

      id = R.id.ivDailyPhotoBackground;
      ImageView ivDailyPhotoBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPhotoBackground == null) {
        break missingId;
      }

      id = R.id.ivHobbyPhoto;
      ImageView ivHobbyPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHobbyPhoto == null) {
        break missingId;
      }

      id = R.id.ivHobbyPhotoBackground;
      ImageView ivHobbyPhotoBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHobbyPhotoBackground == null) {
        break missingId;
      }

      id = R.id.ivUploadDailyPhoto;
      ImageView ivUploadDailyPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadDailyPhoto == null) {
        break missingId;
      }

      id = R.id.ivUploadHobbyPhoto;
      ImageView ivUploadHobbyPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHobbyPhoto == null) {
        break missingId;
      }

      id = R.id.ivUploadWorkPhoto;
      ImageView ivUploadWorkPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadWorkPhoto == null) {
        break missingId;
      }

      id = R.id.ivWorkPhoto;
      ImageView ivWorkPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPhoto == null) {
        break missingId;
      }

      id = R.id.ivWorkPhotoBackground;
      ImageView ivWorkPhotoBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPhotoBackground == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeed. The root's LinearLayout cast also happens here,
      // so a wrong root type is reported only after every child has been found.
      return new ViewDatingMandatoryPhotoBinding((LinearLayout) rootView, clDailyPhoto,
          clHobbyPhoto, clWorkPhoto, ivDailyPhoto, ivDailyPhotoBackground, ivHobbyPhoto,
          ivHobbyPhotoBackground, ivUploadDailyPhoto, ivUploadHobbyPhoto, ivUploadWorkPhoto,
          ivWorkPhoto, ivWorkPhotoBackground);
    }
    // getResourceName gives the package:type/name form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks one of the 12 required views, and inflate
    // passes it on to its caller as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
