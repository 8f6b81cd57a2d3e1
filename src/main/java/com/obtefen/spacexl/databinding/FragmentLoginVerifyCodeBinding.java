package com.obtefen.spacexl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once in the constructor, so a binding keeps pointing at the
 * views found during bind even if the hierarchy changes later.
 */
public final class FragmentLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The code fields are declared and stored in alphabetical order of their names (Five, Four, One,
   * Six, Three, Two), not in numeric order, so constructor arguments must be matched by name, not
   * by position.
   */
  @NonNull
  public final EditText etCodeFive;

  @NonNull
  public final EditText etCodeFour;

  @NonNull
  public final EditText etCodeOne;

  @NonNull
  public final EditText etCodeSix;

  @NonNull
  public final EditText etCodeThree;

  @NonNull
  public final EditText etCodeTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyImage;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSendCodeAgain;

  @NonNull
  public final TextView tvSendCodeAgainCounter;

  @NonNull
  public final TextView tvVerifyErrorMessage;

  private FragmentLoginVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etCodeFive, @NonNull EditText etCodeFour,
      @NonNull EditText etCodeOne, @NonNull EditText etCodeSix, @NonNull EditText etCodeThree,
      @NonNull EditText etCodeTwo, @NonNull ImageView ivBack, @NonNull ImageView ivCompanyImage,
      @NonNull TextView tvCompanyName, @NonNull TextView tvEmail, @NonNull TextView tvSendCodeAgain,
      @NonNull TextView tvSendCodeAgainCounter, @NonNull TextView tvVerifyErrorMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etCodeFive = etCodeFive;
    this.etCodeFour = etCodeFour;
    this.etCodeOne = etCodeOne;
    this.etCodeSix = etCodeSix;
    this.etCodeThree = etCodeThree;
    this.etCodeTwo = etCodeTwo;
    this.ivBack = ivBack;
    this.ivCompanyImage = ivCompanyImage;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvSendCodeAgain = tvSendCodeAgain;
    this.tvSendCodeAgainCounter = tvSendCodeAgainCounter;
    this.tvVerifyErrorMessage = tvVerifyErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; attaching happens below and only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    // Children are checked in the same alphabetical order as the fields, so when several views are
    // absent the error names the alphabetically first. For example, if both etCodeOne and
    // etCodeTwo are missing, etCodeOne is reported; if only etCodeSix is missing, the four views
    // before it are found first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etCodeFive;
      EditText etCodeFive = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeFive == null) {
        break missingId;
      }

      id = R.id.etCodeFour;
      EditText etCodeFour = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeFour == null) {
        break missingId;
      }

      id = R.id.etCodeOne;
      EditText etCodeOne = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeOne == null) {
        break missingId;
      }

      id = R.id.etCodeSix;
      EditText etCodeSix = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeSix == null) {
        break missingId;
      }

      id = R.id.etCodeThree;
      EditText etCodeThree = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeThree == null) {
        break missingId;
      }

      id = R.id.etCodeTwo;
      EditText etCodeTwo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeTwo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompanyImage;
      ImageView ivCompanyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvSendCodeAgain;
      TextView tvSendCodeAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgain == null) {
        break missingId;
      }

      id = R.id.tvSendCodeAgainCounter;
      TextView tvSendCodeAgainCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgainCounter == null) {
        break missingId;
      }

      id = R.id.tvVerifyErrorMessage;
      TextView tvVerifyErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyErrorMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two views of the same
      // type here, such as etCodeOne and etCodeTwo, would still compile but bind the wrong fields.
      return new FragmentLoginVerifyCodeBinding((LinearLayout) rootView, appBarLayout, etCodeFive,
          etCodeFour, etCodeOne, etCodeSix, etCodeThree, etCodeTwo, ivBack, ivCompanyImage,
          tvCompanyName, tvEmail, tvSendCodeAgain, tvSendCodeAgainCounter, tvVerifyErrorMessage);
    }
    // getResourceName turns the failing id into its full package:id/name string, for example one
    // ending in id/tvEmail when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
