/*
 * Gives typed access to a CardView, an ImageView and a TextView inside the LinearLayout root of
 * the R.layout.holder_my_recommend_dating_user layout. inflate builds the tree and passes its root
 * to bind. bind resolves each id and either returns a binding with all three views or throws a
 * NullPointerException naming the absent id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class HolderMyRecommendDatingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Only bind reaches this constructor, after null checks on all three children.
   */
  private HolderMyRecommendDatingUserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPhoto, @NonNull ImageView ivPhoto, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
    this.ivPhoto = ivPhoto;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyRecommendDatingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyRecommendDatingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.holder_my_recommend_dating_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyRecommendDatingUserBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order cvPhoto, ivPhoto, tvUserTag. If ivPhoto and tvUserTag are both
    // absent, the message names ivPhoto.
    missingId: {
      id = R.id.cvPhoto;
      CardView cvPhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      TextView tvUserTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout then fails
      // this cast with a ClassCastException.
      return new HolderMyRecommendDatingUserBinding((LinearLayout) rootView, cvPhoto, ivPhoto,
          tvUserTag);
    }
    // id is left at the value of the failed lookup, so this reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
