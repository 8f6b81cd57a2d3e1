package com.obtefen.spacexl.databinding;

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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFacebookLogin;

  @NonNull
  public final TextView tvTermsOfUse;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFacebookLogin, @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.llFacebookLogin = llFacebookLogin;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent size the root's layout params; the explicit
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.llFacebookLogin;
      LinearLayout llFacebookLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFacebookLogin == null) {
        break missingId;
      }

      // This is reached only after llFacebookLogin was found; if tvTermsOfUse is missing, id now
      // names it for the error.
      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, llFacebookLogin, tvTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
