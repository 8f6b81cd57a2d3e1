/*
 * Binds the inflated fragment_my_dating_profile_photo_item layout to typed references, so callers
 * reach its widgets through public final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when all of them are found. The NestedScrollView
 * root is returned by getRoot. A lookup that finds nothing stops bind at once with a
 * NullPointerException naming that id, so no holder is ever built with a null field.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoView;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyDatingProfilePhotoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to NestedScrollView, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DatingMandatoryPhotoView datingMandatoryPhotoView;

  @NonNull
  public final DatingPhotoView datingPhotoView;

  @NonNull
  public final LinearLayout llCardFrame;

  @NonNull
  public final LinearLayout llMyCardFrame;

  @NonNull
  public final LinearLayout llMyPhotos;

  @NonNull
  public final LinearLayout llRealPhotoHint;

  @NonNull
  public final RecyclerView rvCardFrame;

  @NonNull
  public final TextView tvInfoCompletionDescription;

  @NonNull
  public final TextView tvInfoCompletionTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument for
   * null.
   */
  private FragmentMyDatingProfilePhotoItemBinding(@NonNull NestedScrollView rootView,
      @NonNull DatingMandatoryPhotoView datingMandatoryPhotoView,
      @NonNull DatingPhotoView datingPhotoView, @NonNull LinearLayout llCardFrame,
      @NonNull LinearLayout llMyCardFrame, @NonNull LinearLayout llMyPhotos,
      @NonNull LinearLayout llRealPhotoHint, @NonNull RecyclerView rvCardFrame,
      @NonNull TextView tvInfoCompletionDescription, @NonNull TextView tvInfoCompletionTitle) {
    this.rootView = rootView;
    this.datingMandatoryPhotoView = datingMandatoryPhotoView;
    this.datingPhotoView = datingPhotoView;
    this.llCardFrame = llCardFrame;
    this.llMyCardFrame = llMyCardFrame;
    this.llMyPhotos = llMyPhotos;
    this.llRealPhotoHint = llRealPhotoHint;
    this.rvCardFrame = rvCardFrame;
    this.tvInfoCompletionDescription = tvInfoCompletionDescription;
    this.tvInfoCompletionTitle = tvInfoCompletionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyDatingProfilePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDatingProfilePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from that
    // parent without adding the view. Attaching is left to the explicit addView below, which runs
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_my_dating_profile_photo_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDatingProfilePhotoItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first child that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and only passing
    // every check reaches the return.
    missingId: {
      id = R.id.datingMandatoryPhotoView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches. The cast relies on the layout declaring this id with this view class.
      DatingMandatoryPhotoView datingMandatoryPhotoView = (DatingMandatoryPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (datingMandatoryPhotoView == null) {
        break missingId;
      }

      id = R.id.datingPhotoView;
      DatingPhotoView datingPhotoView = (DatingPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoView == null) {
        break missingId;
      }

      id = R.id.llCardFrame;
      LinearLayout llCardFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardFrame == null) {
        break missingId;
      }

      id = R.id.llMyCardFrame;
      LinearLayout llMyCardFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyCardFrame == null) {
        break missingId;
      }

      id = R.id.llMyPhotos;
      LinearLayout llMyPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyPhotos == null) {
        break missingId;
      }

      id = R.id.llRealPhotoHint;
      LinearLayout llRealPhotoHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRealPhotoHint == null) {
        break missingId;
      }

      id = R.id.rvCardFrame;
      RecyclerView rvCardFrame = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCardFrame == null) {
        break missingId;
      }

      id = R.id.tvInfoCompletionDescription;
      TextView tvInfoCompletionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCompletionDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoCompletionTitle;
      TextView tvInfoCompletionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCompletionTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. rootView is cast so that getRoot can return
      // the concrete NestedScrollView.
      return new FragmentMyDatingProfilePhotoItemBinding((NestedScrollView) rootView,
          datingMandatoryPhotoView, datingPhotoView, llCardFrame, llMyCardFrame, llMyPhotos,
          llRealPhotoHint, rvCardFrame, tvInfoCompletionDescription, tvInfoCompletionTitle);
    }
    // Example: if the layout lacks llMyPhotos, the first four lookups pass and id is
    // R.id.llMyPhotos when the break fires. getResourceName then turns that id into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
