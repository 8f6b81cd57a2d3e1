/*
 * Gives typed access to a FrameLayout, an ImageView and a RecyclerView inside the LinearLayout
 * root of the R.layout.view_dating_chat_sticker layout. inflate builds the tree and bind resolves
 * the three children by id. bind either returns a populated binding or throws a
 * NullPointerException naming the absent id.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDatingChatStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLineLink;

  @NonNull
  public final ImageView ivStickerLineLink;

  /**
   * bind only finds this RecyclerView and attaches no adapter, so the caller must supply one.
   */
  @NonNull
  public final RecyclerView rvStickers;

  /**
   * The constructor is private and is reached only from bind with views already checked for null.
   */
  private ViewDatingChatStickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLineLink, @NonNull ImageView ivStickerLineLink,
      @NonNull RecyclerView rvStickers) {
    this.rootView = rootView;
    this.flLineLink = flLineLink;
    this.ivStickerLineLink = ivStickerLineLink;
    this.rvStickers = rvStickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatingChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatingChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true, a non-null
    // parent is required for the addView that follows.
    View root = inflater.inflate(R.layout.view_dating_chat_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatingChatStickerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order flLineLink, ivStickerLineLink, rvStickers. A break leaves id at the
    // value of the failing check.
    missingId: {
      id = R.id.flLineLink;
      FrameLayout flLineLink = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLineLink == null) {
        break missingId;
      }

      // This ImageView is searched from the root, not from inside flLineLink, so it is found
      // anywhere below the root.
      id = R.id.ivStickerLineLink;
      ImageView ivStickerLineLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerLineLink == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type throws a ClassCastException at this line.
      return new ViewDatingChatStickerBinding((LinearLayout) rootView, flLineLink,
          ivStickerLineLink, rvStickers);
    }
    // The failing id is turned into its resource name. For example, if only rvStickers is missing,
    // the message names rvStickers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
