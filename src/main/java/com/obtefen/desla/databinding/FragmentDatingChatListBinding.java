/*
 * Binds the views of the fragment_dating_chat_list layout to typed fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up fourteen required children by id, throws at the first one absent, and otherwise
 * passes them all to the private constructor. The resulting object holds only final references set
 * once, and getRoot returns the LinearLayout that was bound. Callers may also call bind directly
 * on a tree they inflated themselves, as long as its root is a LinearLayout.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; after construction every public
 * field is non-null and never reassigned.
 */
public final class FragmentDatingChatListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGetMatchingUsers;

  @NonNull
  public final LinearLayout llMatchingUsers;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvNewMatch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvGetMatchingUsers;

  @NonNull
  public final TextView tvGetMatchingUsersCountdown;

  /**
   * Stores the views exactly as bind found them and does no lookups or checks itself, so its
   * parameter order must match the call in bind.
   */
  private FragmentDatingChatListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageView ivFilter, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llGetMatchingUsers, @NonNull LinearLayout llMatchingUsers,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvNewMatch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvGetMatchingUsers,
      @NonNull TextView tvGetMatchingUsersCountdown) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.ivFilter = ivFilter;
    this.ivUserAvatar = ivUserAvatar;
    this.llEmpty = llEmpty;
    this.llGetMatchingUsers = llGetMatchingUsers;
    this.llMatchingUsers = llMatchingUsers;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.rvNewMatch = rvNewMatch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGetMatchingUsers = tvGetMatchingUsers;
    this.tvGetMatchingUsersCountdown = tvGetMatchingUsersCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container; the result is the same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentDatingChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params suited to
    // the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_dating_chat_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional add means the same lookups run on the same tree either way.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order, keeping the current id in id, so the one reported
   * is always the first missing in that order.
   */
  @NonNull
  public static FragmentDatingChatListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, so a view with this id elsewhere in the window
      // does not satisfy the check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llGetMatchingUsers;
      LinearLayout llGetMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (llGetMatchingUsers == null) {
        break missingId;
      }

      id = R.id.llMatchingUsers;
      LinearLayout llMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (llMatchingUsers == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvNewMatch;
      RecyclerView rvNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMatch == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvGetMatchingUsers;
      TextView tvGetMatchingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMatchingUsers == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all thirteen earlier views were found.
      id = R.id.tvGetMatchingUsersCountdown;
      TextView tvGetMatchingUsersCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMatchingUsersCountdown == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after every lookup has succeeded.
      return new FragmentDatingChatListBinding((LinearLayout) rootView, appBarLayout,
          bottomAppBar, ivFilter, ivUserAvatar, llEmpty, llGetMatchingUsers, llMatchingUsers,
          lottieAnimationView, progressBar, rvMessages, rvNewMatch, swipeRefreshLayout,
          tvGetMatchingUsers, tvGetMatchingUsersCountdown);
    }
    // getResourceName turns the int id into its full name, so a missing countdown text view is
    // reported as package:id/tvGetMatchingUsersCountdown instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time exposes a layout and binding mismatch at once, not at the first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
