/*
 * Binds the views of the activity_dating_blocked_users layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up the AppBarLayout, the back ImageView and the
 * RecyclerView by id, and throws a NullPointerException naming the first id it cannot find.
 * Callers then reach those views through the fields and the LinearLayout root through getRoot.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDatingBlockedUsersBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView ivBack;
    public final RecyclerView rvBlockedUsers;
    private final LinearLayout rootView;

    private ActivityDatingBlockedUsersBinding(LinearLayout rootView, AppBarLayout appBarLayout, ImageView ivBack, RecyclerView rvBlockedUsers) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.rvBlockedUsers = rvBlockedUsers;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDatingBlockedUsersBinding bind(View rootView) {
        // i is set to each id just before that id is searched, so when a lookup returns null the
        // throw below names exactly that view. For example, if ivBack is absent, i is R.id.ivBack
        // when control falls out of the ifs.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.rvBlockedUsers;
                RecyclerView rvBlockedUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBlockedUsers);
                if (rvBlockedUsers != null) {
                    // Reached only when all three lookups returned non-null. The root cast throws
                    // ClassCastException if the layout root is not a LinearLayout.
                    return new ActivityDatingBlockedUsersBinding((LinearLayout) rootView, appBarLayout, ivBack, rvBlockedUsers);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityDatingBlockedUsersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDatingBlockedUsersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout root itself, which
        // is what bind needs. parent still supplies layout params, and the view is added to it
        // below only on request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_dating_blocked_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
