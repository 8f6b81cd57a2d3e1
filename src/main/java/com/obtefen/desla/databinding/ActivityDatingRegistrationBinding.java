/*
 * Binds the activity_dating_registration layout, a LinearLayout root holding a
 * FragmentContainerView, to a holder with that single view. The inflate overloads inflate the
 * layout detached, optionally add it to parent, and pass the root to bind.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDatingRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityDatingRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout's root rather than parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingRegistrationBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports fragmentContainerView.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Reached only when the container was found; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      return new ActivityDatingRegistrationBinding((LinearLayout) rootView, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
