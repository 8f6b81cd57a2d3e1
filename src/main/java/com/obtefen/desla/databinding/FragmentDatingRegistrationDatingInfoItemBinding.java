/*
 * Binds the fragment_dating_registration_dating_info_item layout: a LinearLayout root and nine
 * children, among them a RecyclerView, a LinearLayout and five TextViews. inflate creates the
 * tree, optionally adds it to a parent, and calls bind. bind resolves every child in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor makes bind the only way to get an instance, so every public field is
 * guaranteed non-null.
 */
public final class FragmentDatingRegistrationDatingInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEditingButtons;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvBtnClear;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; the order of its parameters must stay in step with the call at the end of
   * bind.
   */
  private FragmentDatingRegistrationDatingInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEditingButtons, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvBtnClear, @NonNull TextView tvBtnNext, @NonNull TextView tvBtnOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llEditingButtons = llEditingButtons;
    this.rvInfo = rvInfo;
    this.tvBtnClear = tvBtnClear;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnOk = tvBtnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps layout params that match the parent's type
    // without attaching the view during inflation.
    View root = inflater.inflate(R.layout.fragment_dating_registration_dating_info_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRegistrationDatingInfoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before the lookup, so on the way out id names the view that just
    // failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEditingButtons;
      LinearLayout llEditingButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditingButtons == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvBtnClear;
      TextView tvBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClear == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      // Last of nine lookups: reaching it means the eight earlier views were all found, and its
      // absence alone produces a message naming tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root element is of
      // another type.
      return new FragmentDatingRegistrationDatingInfoItemBinding((LinearLayout) rootView, appBarLayout,
          ivBack, ivClose, llEditingButtons, rvInfo, tvBtnClear, tvBtnNext, tvBtnOk, tvTitle);
    }
    // Resources.getResourceName yields the package:id/entry form of the id, so the message shows a
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
