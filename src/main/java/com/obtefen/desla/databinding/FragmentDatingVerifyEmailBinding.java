/*
 * Binds the fragment_dating_verify_email layout: a LinearLayout root with a back ImageView, an
 * email EditText, two LinearLayouts (llCharacterList, llVerifyErrorSection), two TextViews
 * (tvChangeCompany, tvContactUs) and a next-button TextView, seven required children in all. The
 * inflate overloads build the tree and call bind. bind finds the children in that order and builds
 * the holder, or throws NullPointerException naming the first one absent.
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

/** View binding for R.layout.fragment_dating_verify_email. */
public final class FragmentDatingVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etEmail;

  /**
   * Only the container is held. Its own children, if any, are not bound here.
   */
  @NonNull
  public final LinearLayout llCharacterList;

  @NonNull
  public final LinearLayout llVerifyErrorSection;

  @NonNull
  public final TextView tvChangeCompany;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvBtnNext;

  private FragmentDatingVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etEmail, @NonNull LinearLayout llCharacterList, @NonNull LinearLayout llVerifyErrorSection, @NonNull TextView tvChangeCompany, @NonNull TextView tvContactUs, @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etEmail = etEmail;
    this.llCharacterList = llCharacterList;
    this.llVerifyErrorSection = llVerifyErrorSection;
    this.tvChangeCompany = tvChangeCompany;
    this.tvContactUs = tvContactUs;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * CoreView invokes this three-argument inflate by reflection for bindings given as its type
   * argument, so its name and parameters must not change.
   */
  @NonNull
  public static FragmentDatingVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. attachToParent
    // true then calls addView on the parent, so the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dating_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the view that was not found.
    // For example, if tvContactUs is absent after the first five are found, the message carries
    // R.id.tvContactUs's resource name.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.llCharacterList;
      LinearLayout llCharacterList = ViewBindings.findChildViewById(rootView, id);
      if (llCharacterList == null) {
        break missingId;
      }

      id = R.id.llVerifyErrorSection;
      LinearLayout llVerifyErrorSection = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyErrorSection == null) {
        break missingId;
      }

      id = R.id.tvChangeCompany;
      TextView tvChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCompany == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new FragmentDatingVerifyEmailBinding((LinearLayout) rootView, ivBack, etEmail, llCharacterList, llVerifyErrorSection, tvChangeCompany, tvContactUs, tvBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
