/*
 * Binds the registration self-tags step's layout: a LinearLayout root with a back ImageView, a
 * title TextView, a FlexboxLayout and a next-button TextView, each required. The one-argument
 * inflate delegates to the three-argument one with no parent. That overload inflates the layout
 * and calls bind. bind resolves the four children in that order and builds the holder, or throws
 * NullPointerException naming the first one not found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obtefen.spacexl.R;

/** View binding for R.layout.fragment_dating_registration_self_tags_item. */
public final class FragmentDatingRegistrationSelfTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the container is held. Views placed inside it at run time are not bound here.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView tvBtnNext;

  private FragmentDatingRegistrationSelfTagsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.flexboxLayout = flexboxLayout;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_dating_registration_self_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRegistrationSelfTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so the break leaves id on the absent view. For
    // example, if tvTitle is missing, ivBack is found, id becomes R.id.tvTitle, and the message
    // carries that resource's name.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new FragmentDatingRegistrationSelfTagsItemBinding((LinearLayout) rootView, ivBack, tvTitle, flexboxLayout, tvBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
