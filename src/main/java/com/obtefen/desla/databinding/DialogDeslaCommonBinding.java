/*
 * Binds the common dialog layout: an image area, title, content, positive and negative TextViews,
 * and two divider Views. All of these are found by ID, but llRoot is the root LinearLayout itself,
 * so llRoot and getRoot return the same object. inflate builds R.layout.dialog_desla_common and
 * calls bind, which resolves the children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDeslaCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind needs no cast for either divider.
   */
  @NonNull
  public final View vDividerHorizontal;

  @NonNull
  public final View vDividerVertical;

  private DialogDeslaCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ImageView ivImage, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle, @NonNull View vDividerHorizontal, @NonNull View vDividerVertical) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.vDividerHorizontal = vDividerHorizontal;
    this.vDividerVertical = vDividerVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeslaCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeslaCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params here. Attaching is done by addView, so bind always
    // starts from this layout's root.
    View root = inflater.inflate(R.layout.dialog_desla_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeslaCommonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw, with id still holding the failed ID. Since llRoot takes
    // no lookup, id never names it.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup here, because the root itself is llRoot. id is left at R.id.ivImage, and this
      // step cannot trigger the missing-view error. A non-LinearLayout root throws
      // ClassCastException here, before tvContent is searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDividerHorizontal;
      // No cast, so a view of any type with this ID is accepted.
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.vDividerVertical;
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held as llRoot.
      return new DialogDeslaCommonBinding((LinearLayout) rootView, clImage, ivImage, llRoot,
          tvContent, tvNegative, tvPositive, tvTitle, vDividerHorizontal, vDividerVertical);
    }
    // Runs only after a break; getResourceName gives the readable name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
