/*
 * Binds the fragment_dating_users layout: a FrameLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, both required. The inflate overloads only build the tree and call bind. bind looks
 * the two views up in that order and returns the holder, or throws NullPointerException naming the
 * first id it could not resolve.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obtefen.spacexl.R;

/** View binding for R.layout.fragment_dating_users. */
public final class FragmentDatingUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvDatingUsers;

  private FragmentDatingUsersBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvDatingUsers) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvDatingUsers = rvDatingUsers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens after inflation, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingUsersBinding bind(@NonNull View rootView) {
    int id;
    // If swipeRefreshLayout is found but rvDatingUsers is not, id already holds R.id.rvDatingUsers
    // when the block is left. The message then names that view.
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDatingUsers;
      RecyclerView rvDatingUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvDatingUsers == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, unlike the LinearLayout roots of the other bindings. Any
      // other top view type throws ClassCastException.
      return new FragmentDatingUsersBinding((FrameLayout) rootView, swipeRefreshLayout, rvDatingUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
