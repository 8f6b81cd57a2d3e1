/*
 * Binds the dating settings dialog layout, exposing five LinearLayout rows and one TextView as
 * final fields. inflate creates the tree from R.layout.dialog_dating_settings and always passes it
 * through bind. bind resolves every view by ID, in order, before the private constructor runs, so
 * a binding never holds a null field. The first missing ID ends binding with a
 * NullPointerException that names it.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDatingSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llShareTheApp;

  @NonNull
  public final LinearLayout llTermsOfUse;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked each
   * argument for null.
   */
  private DialogDatingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlackList, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llShareTheApp,
      @NonNull LinearLayout llTermsOfUse, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.llBlackList = llBlackList;
    this.llContactUs = llContactUs;
    this.llLogout = llLogout;
    this.llShareTheApp = llShareTheApp;
    this.llTermsOfUse = llTermsOfUse;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than the
    // parent, and bind searches from that root.
    View root = inflater.inflate(R.layout.dialog_dating_settings, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw, with id holding the failed ID. If
    // llLogout is missing, for example, llBlackList and llContactUs have already been found, the
    // message names llLogout, and the last three are never searched.
    missingId: {
      id = R.id.llBlackList;
      LinearLayout llBlackList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llShareTheApp;
      LinearLayout llShareTheApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareTheApp == null) {
        break missingId;
      }

      id = R.id.llTermsOfUse;
      LinearLayout llTermsOfUse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded.
      return new DialogDatingSettingsBinding((LinearLayout) rootView, llBlackList, llContactUs,
          llLogout, llShareTheApp, llTermsOfUse, tvVersionInfo);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
