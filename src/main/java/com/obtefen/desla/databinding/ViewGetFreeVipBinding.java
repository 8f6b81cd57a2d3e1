/*
 * Wraps an inflated view_get_free_vip layout: a LinearLayout root with four required children, a
 * LinearLayout, a ProgressBar and two TextViews. inflate creates the root and hands it to bind,
 * which finds each child by id in a fixed order and builds the binding only when all four are
 * present.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewGetFreeVipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llGetFreePro;

  public final ProgressBar progressBar;

  public final TextView tvFreeProDays;

  public final TextView tvFreeProDaysCountdown;

  private ViewGetFreeVipBinding(LinearLayout rootView,
      LinearLayout llGetFreePro, ProgressBar progressBar,
      TextView tvFreeProDays, TextView tvFreeProDaysCountdown) {
    this.rootView = rootView;
    this.llGetFreePro = llGetFreePro;
    this.progressBar = progressBar;
    this.tvFreeProDays = tvFreeProDays;
    this.tvFreeProDaysCountdown = tvFreeProDaysCountdown;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewGetFreeVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGetFreeVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attaching, if asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_get_free_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGetFreeVipBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so at the break it names exactly the first child not
    // found; for example, if llGetFreePro and progressBar exist but tvFreeProDays does not, the
    // message reports tvFreeProDays and tvFreeProDaysCountdown is never searched.
    missingId: {
      id = R.id.llGetFreePro;
      LinearLayout llGetFreePro = ViewBindings.findChildViewById(rootView, id);
      if (llGetFreePro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFreeProDays;
      TextView tvFreeProDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeProDays == null) {
        break missingId;
      }

      id = R.id.tvFreeProDaysCountdown;
      TextView tvFreeProDaysCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeProDaysCountdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewGetFreeVipBinding((LinearLayout) rootView, llGetFreePro, progressBar,
          tvFreeProDays, tvFreeProDaysCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
