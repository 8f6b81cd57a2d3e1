/*
 * Binds the activity_my_dating_card_preview layout to typed fields. inflate builds the view tree,
 * then bind finds the app bar, card stack and back button inside it and wraps them together with
 * the LinearLayout root. Both inflate overloads end in bind, so an instance exists only when all
 * three views were found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtefen.spacexl.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct view references so callers avoid repeated lookups. The fields are final and set
 * once by the private constructor, which only bind calls.
 */
public final class ActivityMyDatingCardPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FloatingActionButton ivBack;

  private ActivityMyDatingCardPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardStackView cardStackView,
      @NonNull FloatingActionButton ivBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardStackView = cardStackView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDatingCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDatingCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false still lets the inflater apply the parent's layout
    // params. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_dating_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDatingCardPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FloatingActionButton ivBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyDatingCardPreviewBinding((LinearLayout) rootView, appBarLayout,
          cardStackView, ivBack);
    }
    // Example: if cardStackView is absent, id is R.id.cardStackView and the message ends with its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
