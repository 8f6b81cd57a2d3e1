/*
 * Binds the dating card fragment layout to its single CardStackView under a LinearLayout root.
 * inflate builds R.layout.fragment_dating_card and hands the tree to bind. bind finds the card
 * stack by ID, or throws a NullPointerException naming that ID.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.spacexl.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentDatingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  private FragmentDatingCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // With only one lookup, a failure can only name cardStackView.
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDatingCardBinding((LinearLayout) rootView, cardStackView);
    }
    // Runs only after the break; getResourceName gives the readable name of the cardStackView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
