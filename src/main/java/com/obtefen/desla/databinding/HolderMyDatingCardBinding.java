/*
 * Gives typed access to the 20 child views of the R.layout.holder_my_dating_card layout so callers
 * read fields instead of calling findViewById again. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id, casts it, and hands the result to the
 * private constructor. bind can also be called alone on a tree inflated elsewhere, as long as its
 * root is a CardView. Every field is final and set once, so a binding always refers to the single
 * tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderMyDatingCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires this top of the tree to be a CardView and stores the same
   * object again as flRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Once built, this and every other public field is non-null, because bind refuses to construct
   * the binding when any lookup returns null.
   */
  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  /**
   * This field is not found by id. bind fills it with the root view itself, so flRoot and
   * getRoot() are the same object.
   */
  @NonNull
  public final CardView flRoot;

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
  public final LinearLayout llBasicInfo;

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
  public final TextView tvUserAge;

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

  @NonNull
  public final ViewPager2 vp2Photos;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view for null. The constructor itself only stores references.
   */
  private HolderMyDatingCardBinding(@NonNull CardView rootView,
      @NonNull DatingPhotoIndicatorView datingPhotoIndicatorView, @NonNull CardView flRoot,
      @NonNull FlexboxLayout flSelfTags, @NonNull ImageView ivCardFrame,
      @NonNull ImageView ivIconWork, @NonNull ImageView ivUserDetailProfile,
      @NonNull ImageView ivUserStatus, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserJob,
      @NonNull LinearLayout llUserSelfTags, @NonNull LinearLayout llUserStatus,
      @NonNull LinearLayout llZodiacSign, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserIntro, @NonNull TextView tvUserJob, @NonNull TextView tvUserName,
      @NonNull TextView tvUserStatus, @NonNull TextView tvUserZodiacSign,
      @NonNull ViewPager2 vp2Photos) {
    this.rootView = rootView;
    this.datingPhotoIndicatorView = datingPhotoIndicatorView;
    this.flRoot = flRoot;
    this.flSelfTags = flSelfTags;
    this.ivCardFrame = ivCardFrame;
    this.ivIconWork = ivIconWork;
    this.ivUserDetailProfile = ivUserDetailProfile;
    this.ivUserStatus = ivUserStatus;
    this.llBasicInfo = llBasicInfo;
    this.llUserIntro = llUserIntro;
    this.llUserJob = llUserJob;
    this.llUserSelfTags = llUserSelfTags;
    this.llUserStatus = llUserStatus;
    this.llZodiacSign = llZodiacSign;
    this.tvUserAge = tvUserAge;
    this.tvUserIntro = tvUserIntro;
    this.tvUserJob = tvUserJob;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
    this.tvUserZodiacSign = tvUserZodiacSign;
    this.vp2Photos = vp2Photos;
  }

  /**
   * Returns the CardView that was given to bind. A caller that inflated without attaching adds
   * this view to its container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's own layout attributes are not applied.
   */
  @NonNull
  public static HolderMyDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both for layout params and for attaching. When attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static HolderMyDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while still letting it make
    // layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.holder_my_dating_card, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // Attaching does not change the outcome of bind, which searches only within root.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants
   * rather than the root itself. A root with no children therefore fails at the first lookup.
   */
  @NonNull
  public static HolderMyDatingCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return. When control reaches
    // the throw, id holds the id of the lookup that failed.
    missingId: {
      id = R.id.datingPhotoIndicatorView;
      // If a view has this id but a different type, the cast throws ClassCastException here
      // instead of the missing-view error.
      DatingPhotoIndicatorView datingPhotoIndicatorView = (DatingPhotoIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoIndicatorView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. If the root is not a CardView and the indicator is
      // also missing, the missing-id error is thrown before any ClassCastException.
      CardView flRoot = (CardView) rootView;

      // Lookups follow the id names in alphabetical order. If both ivCardFrame and tvUserAge were
      // absent, the message would name ivCardFrame because its check comes first.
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

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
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

      id = R.id.llZodiacSign;
      LinearLayout llZodiacSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZodiacSign == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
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

      id = R.id.vp2Photos;
      ViewPager2 vp2Photos = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2Photos == null) {
        break missingId;
      }

      // Reached only when all 19 lookups return views. The root is passed twice, once as rootView
      // and once as flRoot.
      return new HolderMyDatingCardBinding((CardView) rootView, datingPhotoIndicatorView, flRoot,
          flSelfTags, ivCardFrame, ivIconWork, ivUserDetailProfile, ivUserStatus, llBasicInfo,
          llUserIntro, llUserJob, llUserSelfTags, llUserStatus, llZodiacSign, tvUserAge,
          tvUserIntro, tvUserJob, tvUserName, tvUserStatus, tvUserZodiacSign, vp2Photos);
    }
    // A break leaves id at the value of the failed lookup, so getResourceName returns that view's
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reaches callers of inflate as well as bind, because inflate ends
    // by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
