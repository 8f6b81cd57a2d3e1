/*
 * Inflates the chat info row layout and binds nine children looked up by id, plus llRoot, which is
 * the root LinearLayout itself. bind walks the children in a fixed order and stops at the first
 * one missing, throwing NullPointerException with that view's resource name. On success, every
 * field refers to a view inside the inflated tree. Both inflate overloads delegate to bind after
 * inflating, so all three entry points share the same checks.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingChatInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the layout must use that class or a subclass for this id, or the cast
   * in bind fails.
   */
  public final FrameLayout flUserAvatar;

  public final ImageView ivOnlineBadge;

  public final ImageView ivUserAvatar;

  public final ImageView ivVipBadge;

  public final ImageView ivVipUserFrame;

  /**
   * llRoot and getRoot() return the same object, so changes made through either one affect the
   * whole row.
   */
  public final LinearLayout llRoot;

  public final TextView tvContent;

  public final TextView tvUpdateTime;

  public final TextView tvUserName;

  /**
   * Held as a plain View, so any view class works for this id and no cast can fail for it.
   */
  public final View vBadge;

  private HolderDatingChatInfoBinding(LinearLayout rootView,
      FrameLayout flUserAvatar, ImageView ivOnlineBadge,
      ImageView ivUserAvatar, ImageView ivVipBadge,
      ImageView ivVipUserFrame, LinearLayout llRoot, TextView tvContent,
      TextView tvUpdateTime, TextView tvUserName, View vBadge) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.ivOnlineBadge = ivOnlineBadge;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipBadge = ivVipBadge;
    this.ivVipUserFrame = ivVipUserFrame;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
    this.vBadge = vBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderDatingChatInfoBinding inflate(LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static HolderDatingChatInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives correct layout params, and addView
    // attaches only on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.holder_dating_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDatingChatInfoBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break carries id out of the block, so the code after it knows which lookup failed. For
    // example, a missing ivVipBadge leaves id equal to R.id.ivVipBadge.
    missingId: {
      id = R.id.flUserAvatar;
      FrameLayout flUserAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnlineBadge;
      ImageView ivOnlineBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineBadge == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipBadge;
      ImageView ivVipBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.ivVipUserFrame;
      ImageView ivVipUserFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipUserFrame == null) {
        break missingId;
      }

      // This is not a lookup; the root is cast here, after the five image checks but before
      // tvContent. A non-LinearLayout root with a missing tvContent therefore throws
      // ClassCastException, while a missing earlier child is still reported first.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vBadge;
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llRoot.
      return new HolderDatingChatInfoBinding((LinearLayout) rootView, flUserAvatar, ivOnlineBadge,
          ivUserAvatar, ivVipBadge, ivVipUserFrame, llRoot, tvContent, tvUpdateTime, tvUserName,
          vBadge);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
