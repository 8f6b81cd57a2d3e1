/*
 * Binds the registration photo step's layout: a LinearLayout root holding a
 * DatingMandatoryPhotoView, a back ImageView and a next-button TextView, all three required. The
 * one-argument inflate delegates with no parent. The three-argument one inflates the layout and
 * calls bind. bind resolves the children in field order and either builds the holder or throws
 * NullPointerException naming the first child it could not find. Once bind returns, none of the
 * public fields is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;
import com.obtefen.spacexl.R;

/** Holds the views of fragment_dating_registration_photo_item (the registration's photo step). */
public final class FragmentDatingRegistrationPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatingMandatoryPhotoView datingMandatoryPhotoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnNext;

  private FragmentDatingRegistrationPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull DatingMandatoryPhotoView datingMandatoryPhotoView, @NonNull ImageView ivBack,
      @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.datingMandatoryPhotoView = datingMandatoryPhotoView;
    this.ivBack = ivBack;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_dating_registration_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRegistrationPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order photo view, ivBack, tvBtnNext, and the first failed lookup ends
    // the block. For example, if both ivBack and tvBtnNext were absent, only ivBack would be
    // reported, because id still holds R.id.ivBack at the break.
    missingId: {
      id = R.id.datingMandatoryPhotoView;
      DatingMandatoryPhotoView datingMandatoryPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (datingMandatoryPhotoView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new FragmentDatingRegistrationPhotoItemBinding((LinearLayout) rootView,
          datingMandatoryPhotoView, ivBack, tvBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
