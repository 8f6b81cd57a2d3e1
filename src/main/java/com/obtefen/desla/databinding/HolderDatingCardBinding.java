/*
 * Binds the holder_dating_card layout, a CardView root holding twenty-nine required children, to
 * one holder of final fields. The children are image views, text views, linear and frame layouts,
 * a FlexboxLayout, a ViewPager2 and a DatingPhotoIndicatorView. inflate creates the tree and hands
 * its root to bind. bind looks up every child in declaration order and builds the holder only when
 * each one is found. The root is exposed twice, through getRoot and as flRoot. A missing child
 * aborts with a NullPointerException that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingCardBinding implements ViewBinding {
  /**
   * Same object as flRoot; getRoot returns this field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from R.id.bottom_overlay. The four snake_case overlay ids map to camelCase fields, so
   * renaming either side also means changing the matching lookup in bind.
   */
  @NonNull
  public final FrameLayout bottomOverlay;

  /**
   * Project view class; bind's cast needs the layout to declare this id with that class or a
   * subclass of it.
   */
  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  /**
   * Not a child: bind assigns the root itself here. flRoot == getRoot(), so changing flRoot's
   * properties changes the whole card.
   */
  @NonNull
  public final CardView flRoot;

  /**
   * A FlexboxLayout from the Flexbox library, so the layout must declare this id with that class
   * or the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout flSelfTags;

  @NonNull
  public final ImageView ivCardFrame;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final ImageView ivUserDetailProfile;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llUserIntro;

  @NonNull
  public final LinearLayout llUserJob;

  @NonNull
  public final LinearLayout llUserSelfTags;

  @NonNull
  public final LinearLayout llUserStatus;

  @NonNull
  public final LinearLayout llZodiacSign;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  @NonNull
  public final TextView tvBottomOverlay;

  @NonNull
  public final TextView tvLeftOverlay;

  @NonNull
  public final TextView tvRightOverlay;

  @NonNull
  public final TextView tvTopOverlay;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserDistance;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserJob;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUserZodiacSign;

  /**
   * The pager is only referenced here; this holder attaches no adapter to it.
   */
  @NonNull
  public final ViewPager2 vp2Photos;

  /**
   * Thirty-one arguments in field order. bind passes them positionally, so adding or reordering a
   * view means keeping this list, the field list and the call in bind aligned.
   */
  private HolderDatingCardBinding(@NonNull CardView rootView, @NonNull FrameLayout bottomOverlay,
      @NonNull DatingPhotoIndicatorView datingPhotoIndicatorView, @NonNull CardView flRoot,
      @NonNull FlexboxLayout flSelfTags, @NonNull ImageView ivCardFrame,
      @NonNull ImageView ivIconWork, @NonNull ImageView ivUserDetailProfile,
      @NonNull ImageView ivUserStatus, @NonNull FrameLayout leftOverlay,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserJob,
      @NonNull LinearLayout llUserSelfTags, @NonNull LinearLayout llUserStatus,
      @NonNull LinearLayout llZodiacSign, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay, @NonNull TextView tvBottomOverlay,
      @NonNull TextView tvLeftOverlay, @NonNull TextView tvRightOverlay,
      @NonNull TextView tvTopOverlay, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserDistance, @NonNull TextView tvUserIntro,
      @NonNull TextView tvUserJob, @NonNull TextView tvUserName, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUserZodiacSign, @NonNull ViewPager2 vp2Photos) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.datingPhotoIndicatorView = datingPhotoIndicatorView;
    this.flRoot = flRoot;
    this.flSelfTags = flSelfTags;
    this.ivCardFrame = ivCardFrame;
    this.ivIconWork = ivIconWork;
    this.ivUserDetailProfile = ivUserDetailProfile;
    this.ivUserStatus = ivUserStatus;
    this.leftOverlay = leftOverlay;
    this.llBasicInfo = llBasicInfo;
    this.llDistance = llDistance;
    this.llUserIntro = llUserIntro;
    this.llUserJob = llUserJob;
    this.llUserSelfTags = llUserSelfTags;
    this.llUserStatus = llUserStatus;
    this.llZodiacSign = llZodiacSign;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
    this.tvBottomOverlay = tvBottomOverlay;
    this.tvLeftOverlay = tvLeftOverlay;
    this.tvRightOverlay = tvRightOverlay;
    this.tvTopOverlay = tvTopOverlay;
    this.tvUserAge = tvUserAge;
    this.tvUserDistance = tvUserDistance;
    this.tvUserIntro = tvUserIntro;
    this.tvUserJob = tvUserJob;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
    this.tvUserZodiacSign = tvUserZodiacSign;
    this.vp2Photos = vp2Photos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.holder_dating_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDatingCardBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the missing one whenever a break leaves the
    // block.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id, so the exception reports only
      // that one even when several are missing.
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.datingPhotoIndicatorView;
      DatingPhotoIndicatorView datingPhotoIndicatorView = (DatingPhotoIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoIndicatorView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById skips the root. It comes after
      // two lookups, so a non-CardView root whose layout also lacks bottom_overlay reports the
      // missing view instead of a ClassCastException.
      CardView flRoot = (CardView) rootView;

      id = R.id.flSelfTags;
      FlexboxLayout flSelfTags = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelfTags == null) {
        break missingId;
      }

      id = R.id.ivCardFrame;
      ImageView ivCardFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.ivIconWork;
      ImageView ivIconWork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconWork == null) {
        break missingId;
      }

      id = R.id.ivUserDetailProfile;
      ImageView ivUserDetailProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserDetailProfile == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      // Like bottom_overlay, the id here is snake_case while the field is camelCase.
      id = R.id.left_overlay;
      FrameLayout leftOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llUserIntro;
      LinearLayout llUserIntro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserIntro == null) {
        break missingId;
      }

      id = R.id.llUserJob;
      LinearLayout llUserJob = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserJob == null) {
        break missingId;
      }

      id = R.id.llUserSelfTags;
      LinearLayout llUserSelfTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserSelfTags == null) {
        break missingId;
      }

      id = R.id.llUserStatus;
      LinearLayout llUserStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      // Each found view is cast to the class its field declares. A layout that gives this id to
      // another class fails with a ClassCastException, not the missing-view error.
      id = R.id.llZodiacSign;
      LinearLayout llZodiacSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZodiacSign == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.tvBottomOverlay;
      TextView tvBottomOverlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOverlay == null) {
        break missingId;
      }

      id = R.id.tvLeftOverlay;
      TextView tvLeftOverlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOverlay == null) {
        break missingId;
      }

      id = R.id.tvRightOverlay;
      TextView tvRightOverlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightOverlay == null) {
        break missingId;
      }

      id = R.id.tvTopOverlay;
      TextView tvTopOverlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopOverlay == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserDistance;
      TextView tvUserDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tvUserIntro;
      TextView tvUserIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tvUserJob;
      TextView tvUserJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserJob == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUserZodiacSign;
      TextView tvUserZodiacSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserZodiacSign == null) {
        break missingId;
      }

      // Last check: a layout missing only vp2Photos still runs all twenty-eight earlier lookups
      // before failing.
      id = R.id.vp2Photos;
      ViewPager2 vp2Photos = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2Photos == null) {
        break missingId;
      }

      // Many same-typed arguments sit side by side, eleven of them TextViews. The compiler cannot
      // catch two of them swapped, so keep this order matched to the constructor.
      return new HolderDatingCardBinding((CardView) rootView, bottomOverlay,
          datingPhotoIndicatorView, flRoot, flSelfTags, ivCardFrame, ivIconWork, ivUserDetailProfile,
          ivUserStatus, leftOverlay, llBasicInfo, llDistance, llUserIntro, llUserJob, llUserSelfTags,
          llUserStatus, llZodiacSign, rightOverlay, topOverlay, tvBottomOverlay, tvLeftOverlay,
          tvRightOverlay, tvTopOverlay, tvUserAge, tvUserDistance, tvUserIntro, tvUserJob, tvUserName,
          tvUserStatus, tvUserZodiacSign, vp2Photos);
    }
    // Example: with tvUserJob absent, the first twenty-four lookups succeed and id is
    // R.id.tvUserJob at the break, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
