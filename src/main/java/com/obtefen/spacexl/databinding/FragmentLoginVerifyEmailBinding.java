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

public final class FragmentLoginVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final LinearLayout llCharacterList;

  @NonNull
  public final LinearLayout llVerifyErrorSection;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvChangeCompany;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvVerifyErrorMessage;

  private FragmentLoginVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etEmail, @NonNull ImageView ivBack,
      @NonNull LinearLayout llButtonArea, @NonNull LinearLayout llCharacterList,
      @NonNull LinearLayout llVerifyErrorSection, @NonNull TextView tvBtnNext,
      @NonNull TextView tvChangeCompany, @NonNull TextView tvContactUs,
      @NonNull TextView tvVerifyErrorMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.llButtonArea = llButtonArea;
    this.llCharacterList = llCharacterList;
    this.llVerifyErrorSection = llVerifyErrorSection;
    this.tvBtnNext = tvBtnNext;
    this.tvChangeCompany = tvChangeCompany;
    this.tvContactUs = tvContactUs;
    this.tvVerifyErrorMessage = tvVerifyErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerifyEmailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    // Lookups run in alphabetical order of id name, from appBarLayout to tvVerifyErrorMessage. For
    // example, with llButtonArea and tvBtnNext both missing, only llButtonArea is reported, since
    // the break happens before tvBtnNext is looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llButtonArea;
      LinearLayout llButtonArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.llCharacterList;
      LinearLayout llCharacterList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCharacterList == null) {
        break missingId;
      }

      // The error section container and the error text are bound separately, so both must exist in
      // the layout for bind to succeed.
      id = R.id.llVerifyErrorSection;
      LinearLayout llVerifyErrorSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVerifyErrorSection == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvChangeCompany;
      TextView tvChangeCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCompany == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvVerifyErrorMessage;
      TextView tvVerifyErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyErrorMessage == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException after all ten children were found.
      return new FragmentLoginVerifyEmailBinding((LinearLayout) rootView, appBarLayout, etEmail,
          ivBack, llButtonArea, llCharacterList, llVerifyErrorSection, tvBtnNext, tvChangeCompany,
          tvContactUs, tvVerifyErrorMessage);
    }
    // id still holds the failing lookup, so getResourceName yields its package:id/name string for
    // the message; for example, a missing etEmail gives a message ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
