/*
 * Binds the dating filter dialog layout to typed fields. The inflate overloads build the view tree
 * from R.layout.dialog_dating_filter and always hand it to bind. bind can also be called on a tree
 * inflated elsewhere; it looks up all nineteen child views by ID and passes them to the private
 * constructor. Because every path goes through bind, a returned binding never holds a null field.
 * If a view is missing, bind throws a NullPointerException that names the absent ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.guilhe.views.SeekBarRangedView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDatingFilterBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the incoming view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once from bind's lookups, so it refers to the same view
   * for the binding's whole life and is never looked up again.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FlexboxLayout flGender;

  @NonNull
  public final FlexboxLayout flJobs;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final SeekBarRangedView sbrvAge;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvAnyJob;

  @NonNull
  public final TextView tvAnyone;

  @NonNull
  public final TextView tvBeautyScoreSubtitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvFilterResult;

  @NonNull
  public final TextView tvMale;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. It
   * stores references and does no lookup of its own.
   */
  private DialogDatingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FlexboxLayout flGender,
      @NonNull FlexboxLayout flJobs, @NonNull LinearLayout llAge, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llJob, @NonNull SeekBar sbDistance,
      @NonNull SeekBarRangedView sbrvAge, @NonNull TextView textView, @NonNull TextView tvAgeRange,
      @NonNull TextView tvAnyJob, @NonNull TextView tvAnyone,
      @NonNull TextView tvBeautyScoreSubtitle, @NonNull TextView tvComplete,
      @NonNull TextView tvDistance, @NonNull TextView tvFemale, @NonNull TextView tvFilterResult,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flGender = flGender;
    this.flJobs = flJobs;
    this.llAge = llAge;
    this.llDistance = llDistance;
    this.llGender = llGender;
    this.llJob = llJob;
    this.sbDistance = sbDistance;
    this.sbrvAge = sbrvAge;
    this.textView = textView;
    this.tvAgeRange = tvAgeRange;
    this.tvAnyJob = tvAnyJob;
    this.tvAnyone = tvAnyone;
    this.tvBeautyScoreSubtitle = tvBeautyScoreSubtitle;
    this.tvComplete = tvComplete;
    this.tvDistance = tvDistance;
    this.tvFemale = tvFemale;
    this.tvFilterResult = tvFilterResult;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, which fulfils the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static DialogDatingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the inflater builds no layout
    // params for it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build layout params
    // from it, and bind still runs on the layout's own root rather than on the parent that
    // attaching here would return.
    View root = inflater.inflate(R.layout.dialog_dating_filter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingFilterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, and a null result breaks out of this block past the
    // return to the throw. Lookups run in field order and stop at the first miss. For example, if
    // appBarLayout and flGender are found but flJobs is not, id equals R.id.flJobs at the break,
    // the message names flJobs, and llAge onward are never searched.
    missingId: {
      id = R.id.appBarLayout;
      // If a view with this ID exists but is not an AppBarLayout, the cast throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flGender;
      FlexboxLayout flGender = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.flJobs;
      FlexboxLayout flJobs = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flJobs == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llJob;
      LinearLayout llJob = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.sbDistance;
      SeekBar sbDistance = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sbrvAge;
      SeekBarRangedView sbrvAge = (SeekBarRangedView) ViewBindings.findChildViewById(rootView, id);
      if (sbrvAge == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAgeRange;
      TextView tvAgeRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tvAnyJob;
      TextView tvAnyJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnyJob == null) {
        break missingId;
      }

      id = R.id.tvAnyone;
      TextView tvAnyone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnyone == null) {
        break missingId;
      }

      id = R.id.tvBeautyScoreSubtitle;
      TextView tvBeautyScoreSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyScoreSubtitle == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvFilterResult;
      TextView tvFilterResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterResult == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new DialogDatingFilterBinding((LinearLayout) rootView, appBarLayout, flGender, flJobs,
          llAge, llDistance, llGender, llJob, sbDistance, sbrvAge, textView, tvAgeRange, tvAnyJob,
          tvAnyone, tvBeautyScoreSubtitle, tvComplete, tvDistance, tvFemale, tvFilterResult,
          tvMale);
    }
    // Runs only after a break. getResourceName turns the numeric ID held in id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
