/*
 * Binds the fragment_dating_verify_code layout: a LinearLayout root with a back ImageView, six
 * code EditTexts (etCodeOne to etCodeSix) and a TextView for the verification error. All eight
 * children are required. inflate builds the tree and passes it to bind. bind resolves the views in
 * that order and builds the holder only when every one is present. Otherwise it throws
 * NullPointerException naming the first absent view, so a partly matching layout never yields a
 * holder.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obtefen.spacexl.R;

/** View binding for R.layout.fragment_dating_verify_code. */
public final class FragmentDatingVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The six code boxes are separate members, named One through Six. Nothing here groups them into
   * a list or array.
   */
  @NonNull
  public final EditText etCodeOne;

  @NonNull
  public final EditText etCodeTwo;

  @NonNull
  public final EditText etCodeThree;

  @NonNull
  public final EditText etCodeFour;

  @NonNull
  public final EditText etCodeFive;

  @NonNull
  public final EditText etCodeSix;

  @NonNull
  public final TextView tvVerifyErrorMessage;

  private FragmentDatingVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etCodeOne, @NonNull EditText etCodeTwo, @NonNull EditText etCodeThree, @NonNull EditText etCodeFour, @NonNull EditText etCodeFive, @NonNull EditText etCodeSix, @NonNull TextView tvVerifyErrorMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etCodeOne = etCodeOne;
    this.etCodeTwo = etCodeTwo;
    this.etCodeThree = etCodeThree;
    this.etCodeFour = etCodeFour;
    this.etCodeFive = etCodeFive;
    this.etCodeSix = etCodeSix;
    this.tvVerifyErrorMessage = tvVerifyErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * CoreView calls this overload by reflection, by name and parameter types, for bindings used as
   * its type argument, so its signature must stay as it is.
   */
  @NonNull
  public static FragmentDatingVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_dating_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups. For example, if etCodeFour is absent,
    // ivBack and the first three code fields are found. id is R.id.etCodeFour at the break, and
    // the message names that resource.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etCodeOne;
      EditText etCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (etCodeOne == null) {
        break missingId;
      }

      id = R.id.etCodeTwo;
      EditText etCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTwo == null) {
        break missingId;
      }

      id = R.id.etCodeThree;
      EditText etCodeThree = ViewBindings.findChildViewById(rootView, id);
      if (etCodeThree == null) {
        break missingId;
      }

      id = R.id.etCodeFour;
      EditText etCodeFour = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFour == null) {
        break missingId;
      }

      id = R.id.etCodeFive;
      EditText etCodeFive = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFive == null) {
        break missingId;
      }

      id = R.id.etCodeSix;
      EditText etCodeSix = ViewBindings.findChildViewById(rootView, id);
      if (etCodeSix == null) {
        break missingId;
      }

      id = R.id.tvVerifyErrorMessage;
      TextView tvVerifyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyErrorMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      // The arguments follow the constructor's parameter order.
      return new FragmentDatingVerifyCodeBinding((LinearLayout) rootView, ivBack, etCodeOne, etCodeTwo, etCodeThree, etCodeFour, etCodeFive, etCodeSix, tvVerifyErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
