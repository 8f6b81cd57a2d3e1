/*
 * Binds the activity_edit_my_dating_profile layout, whose root must be a LinearLayout, to a holder
 * with its one required child, a FragmentContainerView. The inflate overloads build the view tree
 * and hand it to bind. bind looks the child up and returns the holder, or throws if the child is
 * absent.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obtefen.spacexl.R;

/** View binding for R.layout.activity_edit_my_dating_profile. */
public final class ActivityEditMyDatingProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityEditMyDatingProfileBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyDatingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * CoreView looks up this three-argument inflate by reflection, by its name and parameter types,
   * for any binding used as its type argument, so renaming it or changing its parameters breaks
   * those views.
   */
  @NonNull
  public static ActivityEditMyDatingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout params without adding
    // the view. Attaching is a separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_my_dating_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyDatingProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after the break it names the view that was not found.
    // getResourceName turns it into a "package:type/entry" string for the message.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new ActivityEditMyDatingProfileBinding((LinearLayout) rootView, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
