/*
 * Inflates the character list-item layout and holds typed references to its root LinearLayout, one
 * ImageView and three TextViews, so callers reach those views through fields instead of repeated
 * lookups. Both inflate overloads end in bind, which finds every child by id once and either
 * returns a complete instance or throws. No view field of a returned instance is null, and the
 * fields never change after construction.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HolderDatingCharacterListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCompanyImage;

  public final TextView tvCharacterEmailDomain;

  public final TextView tvCharacterName;

  public final TextView tvCharacterType;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private HolderDatingCharacterListItemBinding(LinearLayout rootView,
      ImageView ivCompanyImage, TextView tvCharacterEmailDomain,
      TextView tvCharacterName, TextView tvCharacterType) {
    this.rootView = rootView;
    this.ivCompanyImage = ivCompanyImage;
    this.tvCharacterEmailDomain = tvCharacterEmailDomain;
    this.tvCharacterName = tvCharacterName;
    this.tvCharacterType = tvCharacterType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderDatingCharacterListItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  public static HolderDatingCharacterListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout params and the
    // view is added by addView below. If attachToParent is true and parent is null, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_dating_character_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDatingCharacterListItemBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, if tvCharacterName is absent, id equals
    // R.id.tvCharacterName when the block exits.
    missingId: {
      id = R.id.ivCompanyImage;
      ImageView ivCompanyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImage == null) {
        break missingId;
      }

      id = R.id.tvCharacterEmailDomain;
      TextView tvCharacterEmailDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterEmailDomain == null) {
        break missingId;
      }

      id = R.id.tvCharacterName;
      TextView tvCharacterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      id = R.id.tvCharacterType;
      TextView tvCharacterType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterType == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new HolderDatingCharacterListItemBinding((LinearLayout) rootView, ivCompanyImage,
          tvCharacterEmailDomain, tvCharacterName, tvCharacterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
