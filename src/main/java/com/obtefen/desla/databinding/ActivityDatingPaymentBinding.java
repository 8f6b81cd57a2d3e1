/*
 * Binds the activity_dating_payment layout, whose root is a FrameLayout, to typed references for
 * eighteen of its views, including two matching sets of first and second fields, a PlayerView and
 * a ProgressBar. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves every required child by id in a fixed order, then either passes them all to the private
 * constructor or throws naming the first id that is absent. After that the binding is a plain
 * holder: callers read the public final fields and getRoot, and no view is looked up again.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only by bind once all eighteen lookups succeed, so every public field is non-null and
 * fixed for the life of the instance.
 */
public final class ActivityDatingPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProductArea;

  /**
   * Only the PlayerView itself is held here; nothing in this class sets a player on it or releases
   * one.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  /**
   * The first and second fields mirror each other: each set has a LinearLayout plus DailyPrice,
   * Discount, Duration, OriginalPrice and Subtitle text views, and bind looks them up in the same
   * relative order.
   */
  @NonNull
  public final LinearLayout llFirstProduct;

  @NonNull
  public final LinearLayout llSecondProduct;

  @NonNull
  public final ProgressBar progressBarPayment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFirstDailyPrice;

  @NonNull
  public final TextView tvFirstDiscount;

  @NonNull
  public final TextView tvFirstDuration;

  @NonNull
  public final TextView tvFirstOriginalPrice;

  @NonNull
  public final TextView tvFirstSubtitle;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvSecondDailyPrice;

  @NonNull
  public final TextView tvSecondDiscount;

  @NonNull
  public final TextView tvSecondDuration;

  @NonNull
  public final TextView tvSecondOriginalPrice;

  @NonNull
  public final TextView tvSecondSubtitle;

  /**
   * The only field typed as plain View; bind stores whatever sits under R.id.view without a cast,
   * so any widget class is accepted there.
   */
  @NonNull
  public final View view;

  private ActivityDatingPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProductArea, @NonNull PlayerView exoPlayerView,
      @NonNull LinearLayout llFirstProduct, @NonNull LinearLayout llSecondProduct,
      @NonNull ProgressBar progressBarPayment, @NonNull TextView tvClose,
      @NonNull TextView tvFirstDailyPrice, @NonNull TextView tvFirstDiscount,
      @NonNull TextView tvFirstDuration, @NonNull TextView tvFirstOriginalPrice,
      @NonNull TextView tvFirstSubtitle, @NonNull TextView tvRestorePurchases,
      @NonNull TextView tvSecondDailyPrice, @NonNull TextView tvSecondDiscount,
      @NonNull TextView tvSecondDuration, @NonNull TextView tvSecondOriginalPrice,
      @NonNull TextView tvSecondSubtitle, @NonNull View view) {
    this.rootView = rootView;
    this.clProductArea = clProductArea;
    this.exoPlayerView = exoPlayerView;
    this.llFirstProduct = llFirstProduct;
    this.llSecondProduct = llSecondProduct;
    this.progressBarPayment = progressBarPayment;
    this.tvClose = tvClose;
    this.tvFirstDailyPrice = tvFirstDailyPrice;
    this.tvFirstDiscount = tvFirstDiscount;
    this.tvFirstDuration = tvFirstDuration;
    this.tvFirstOriginalPrice = tvFirstOriginalPrice;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvSecondDailyPrice = tvSecondDailyPrice;
    this.tvSecondDiscount = tvSecondDiscount;
    this.tvSecondDuration = tvSecondDuration;
    this.tvSecondOriginalPrice = tvSecondOriginalPrice;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.view = view;
  }

  /**
   * Returns the root passed to bind, already narrowed to FrameLayout by the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_ attributes are ignored
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root, not parent, which is
    // what bind must receive; a non-null parent still shapes the root's LayoutParams. Attaching is
    // done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block with id holding the id that failed.
    // Lookups run in alphabetical order of the id names. If tvClose and tvSecondSubtitle are both
    // absent, tvClose is checked first and is the one reported; the rest go unchecked.
    missingId: {
      id = R.id.clProductArea;
      ConstraintLayout clProductArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProductArea == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.llFirstProduct;
      LinearLayout llFirstProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirstProduct == null) {
        break missingId;
      }

      id = R.id.llSecondProduct;
      LinearLayout llSecondProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondProduct == null) {
        break missingId;
      }

      id = R.id.progressBarPayment;
      ProgressBar progressBarPayment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFirstDailyPrice;
      TextView tvFirstDailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDailyPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstDiscount;
      TextView tvFirstDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDiscount == null) {
        break missingId;
      }

      id = R.id.tvFirstDuration;
      TextView tvFirstDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDuration == null) {
        break missingId;
      }

      id = R.id.tvFirstOriginalPrice;
      TextView tvFirstOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvFirstSubtitle;
      TextView tvFirstSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      TextView tvRestorePurchases = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvSecondDailyPrice;
      TextView tvSecondDailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDailyPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondDiscount;
      TextView tvSecondDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDiscount == null) {
        break missingId;
      }

      id = R.id.tvSecondDuration;
      TextView tvSecondDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDuration == null) {
        break missingId;
      }

      id = R.id.tvSecondOriginalPrice;
      TextView tvSecondOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondSubtitle;
      TextView tvSecondSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because the field is declared as View, so this lookup can fail only by
      // the view being absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. A root that is not a FrameLayout, or a view
      // of another type under any id cast above, fails with ClassCastException rather than the
      // missing-view exception.
      return new ActivityDatingPaymentBinding((FrameLayout) rootView, clProductArea, exoPlayerView,
          llFirstProduct, llSecondProduct, progressBarPayment, tvClose, tvFirstDailyPrice,
          tvFirstDiscount, tvFirstDuration, tvFirstOriginalPrice, tvFirstSubtitle,
          tvRestorePurchases, tvSecondDailyPrice, tvSecondDiscount, tvSecondDuration,
          tvSecondOriginalPrice, tvSecondSubtitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
