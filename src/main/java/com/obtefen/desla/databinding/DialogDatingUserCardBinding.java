/*
 * Binds the user card dialog layout to a CardStackView and a back ImageView under a LinearLayout
 * root. inflate builds R.layout.dialog_dating_user_card and calls bind; bind can also be used on a
 * tree built elsewhere. bind looks up cardStackView first, then ivBack, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.spacexl.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDatingUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView ivBack;

  private DialogDatingUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_dating_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingUserCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If cardStackView is missing, ivBack is never searched, and the message names cardStackView
    // even when both are absent.
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDatingUserCardBinding((LinearLayout) rootView, cardStackView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
