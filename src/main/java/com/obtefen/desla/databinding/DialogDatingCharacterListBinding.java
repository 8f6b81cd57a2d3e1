/*
 * Gives typed access to the dialog_dating_character_list layout: a FrameLayout, ivClose and the
 * rvCharacter RecyclerView under a ConstraintLayout root. inflate produces the tree and bind
 * confirms each required child is present before constructing the binding, throwing with the
 * missing view's name otherwise.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike the LinearLayout-rooted bindings, getRoot returns a ConstraintLayout here.
 */
public final class DialogDatingCharacterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCharacter;

  private DialogDatingCharacterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCharacter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.rvCharacter = rvCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is conditional below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_dating_character_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingCharacterListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // frameLayout, ivClose and rvCharacter are looked up in that order; a null result jumps past
    // the return with id still naming the failing view.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvCharacter;
      RecyclerView rvCharacter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCharacter == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast throws ClassCastException if the layout's
      // root type differs.
      return new DialogDatingCharacterListBinding((ConstraintLayout) rootView, frameLayout, ivClose,
          rvCharacter);
    }
    // Example: a layout lacking rvCharacter passes the first two checks and reports
    // R.id.rvCharacter's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
