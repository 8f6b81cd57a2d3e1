/*
 * Binds the activity_dating_main layout, whose root is a LinearLayout, to typed references for
 * nine of its views. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id and casts it to its declared type. It then builds the
 * holder through the private constructor, or throws naming the first id it could not find. After
 * that, callers reach the views through the public final fields and the tree through getRoot, with
 * no further lookups.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only in bind, after all nine lookups have returned non-null, so every field
 * is set once and is never null.
 */
public final class ActivityDatingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipUserFrame;

  @NonNull
  public final TextView tvUserExposure;

  private ActivityDatingMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flUserAvatar,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull FloatingActionButton ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivPro, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivVipUserFrame, @NonNull TextView tvUserExposure) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flUserAvatar = flUserAvatar;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivPro = ivPro;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipUserFrame = ivVipUserFrame;
    this.tvUserExposure = tvUserExposure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
   * ignored and the view stays detached.
   */
  @NonNull
  public static ActivityDatingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still shapes the root's LayoutParams. Attaching
    // happens below through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still holding the id that failed. Lookups run in the
    // order written, so if both ivFilter and tvUserExposure are absent, only ivFilter is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flUserAvatar;
      FrameLayout flUserAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivPro;
      ImageView ivPro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipUserFrame;
      ImageView ivVipUserFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipUserFrame == null) {
        break missingId;
      }

      id = R.id.tvUserExposure;
      TextView tvUserExposure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserExposure == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A view of the wrong type under one of these
      // ids, or a root that is not a LinearLayout, fails with ClassCastException from a cast
      // instead of the missing-view exception.
      return new ActivityDatingMainBinding((LinearLayout) rootView, appBarLayout, flUserAvatar,
          fragmentContainerView, ivBack, ivFilter, ivPro, ivUserAvatar, ivVipUserFrame,
          tvUserExposure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
