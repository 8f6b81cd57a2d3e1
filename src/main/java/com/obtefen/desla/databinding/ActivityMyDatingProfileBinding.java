/*
 * Turns the activity_my_dating_profile layout into an object with one typed field per required
 * view: app bar, fragment container, ivSettings, tab layout, and two text views. inflate creates
 * the views and hands the root to bind. bind checks every id in a fixed order and either returns a
 * complete instance or throws naming the first absent view. Callers reach the whole tree through
 * getRoot.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is guaranteed non-null, because the constructor is private and bind reaches
 * it only after all six lookups succeed.
 */
public final class ActivityMyDatingProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPreview;

  private ActivityMyDatingProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivSettings, @NonNull TabLayout tabLayout, @NonNull TextView tvComplete,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivSettings = ivSettings;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDatingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, for callers that set the root
    // as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDatingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored by the inflater and applied by hand afterwards, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_my_dating_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDatingProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first null, so at most one missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityMyDatingProfileBinding((LinearLayout) rootView, appBarLayout,
          fragmentContainerView, ivSettings, tabLayout, tvComplete, tvPreview);
    }
    // Example: if appBarLayout, fragmentContainerView, ivSettings and tabLayout are found but
    // tvComplete is not, id is R.id.tvComplete here and the exception text reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
