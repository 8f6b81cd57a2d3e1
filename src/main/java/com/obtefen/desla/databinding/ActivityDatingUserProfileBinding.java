/*
 * Holds typed references to the views of another user's profile layout, so screen code reaches
 * them without findViewById. bind does the lookup once: it resolves 32 ids, in a fixed order, into
 * an array. The private constructor then casts each slot to its field's type by the same index.
 * Both inflate methods create the layout and then hand its root to bind.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoIndicatorView;
import com.obtefen.spacexl.R;

/** View binding for R.layout.activity_dating_user_profile (another user's profile). */
public final class ActivityDatingUserProfileBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from slot 0 of the lookup, R.id.ivBack.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptions;

  /**
   * Slot 2, R.id.vp2Photos; a view with that id of any other type fails the cast in the
   * constructor.
   */
  @NonNull
  public final ViewPager2 vp2Photos;

  @NonNull
  public final DatingPhotoIndicatorView datingPhotoIndicatorView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserZodiacSign;

  @NonNull
  public final LinearLayout llUserJob;

  @NonNull
  public final ImageView ivIconWork;

  @NonNull
  public final TextView tvUserJob;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final TextView tvUserDistance;

  @NonNull
  public final LinearLayout llSearchRelationship;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final LinearLayout llUserIntro;

  @NonNull
  public final TextView tvUserIntro;

  /**
   * Slot 17; the fields after it, slots 18 to 31, alternate a LinearLayout and a TextView.
   */
  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final LinearLayout llFitness;

  @NonNull
  public final TextView tvFitness;

  @NonNull
  public final LinearLayout llSmoking;

  @NonNull
  public final TextView tvSmoking;

  @NonNull
  public final LinearLayout llDrinking;

  @NonNull
  public final TextView tvDrinking;

  @NonNull
  public final LinearLayout llOffDay;

  @NonNull
  public final TextView tvOffDay;

  @NonNull
  public final LinearLayout llEatingHabit;

  @NonNull
  public final TextView tvEatingHabit;

  /**
   * views must follow the order of ids in bind: slot i is cast to the i-th field's type.
   * Reordering one list without the other assigns the wrong view or throws ClassCastException.
   */
  private ActivityDatingUserProfileBinding(@NonNull ScrollView rootView, View[] views) {
    this.rootView = rootView;
    this.ivBack = (ImageView) views[0];
    this.ivOptions = (ImageView) views[1];
    this.vp2Photos = (ViewPager2) views[2];
    this.datingPhotoIndicatorView = (DatingPhotoIndicatorView) views[3];
    this.flexboxLayout = (FlexboxLayout) views[4];
    this.tvUserName = (TextView) views[5];
    this.tvUserAge = (TextView) views[6];
    this.tvUserZodiacSign = (TextView) views[7];
    this.llUserJob = (LinearLayout) views[8];
    this.ivIconWork = (ImageView) views[9];
    this.tvUserJob = (TextView) views[10];
    this.llDistance = (LinearLayout) views[11];
    this.tvUserDistance = (TextView) views[12];
    this.llSearchRelationship = (LinearLayout) views[13];
    this.tvRelationship = (TextView) views[14];
    this.llUserIntro = (LinearLayout) views[15];
    this.tvUserIntro = (TextView) views[16];
    this.llPersonalInfo = (LinearLayout) views[17];
    // Slots 18 to 31 pair off, from llPet/tvPet (18, 19) to llEatingHabit/tvEatingHabit (30, 31).
    this.llPet = (LinearLayout) views[18];
    this.tvPet = (TextView) views[19];
    this.llBloodType = (LinearLayout) views[20];
    this.tvBloodType = (TextView) views[21];
    this.llFitness = (LinearLayout) views[22];
    this.tvFitness = (TextView) views[23];
    this.llSmoking = (LinearLayout) views[24];
    this.tvSmoking = (TextView) views[25];
    this.llDrinking = (LinearLayout) views[26];
    this.tvDrinking = (TextView) views[27];
    this.llOffDay = (LinearLayout) views[28];
    this.tvOffDay = (TextView) views[29];
    this.llEatingHabit = (LinearLayout) views[30];
    // Slot 31 is the last one, matching the 32 entries of ids.
    this.tvEatingHabit = (TextView) views[31];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so the parent still supplies layout params and the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_dating_user_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every required child is looked up under this root before the binding exists.
    return bind(root);
  }

  /** Looks up every view by id; a missing one fails with its resource name. */
  @NonNull
  public static ActivityDatingUserProfileBinding bind(@NonNull View rootView) {
    // The order of this array fixes which slot each view lands in; the constructor depends on it.
    int[] ids = {R.id.ivBack, R.id.ivOptions, R.id.vp2Photos, R.id.datingPhotoIndicatorView, R.id.flexboxLayout, R.id.tvUserName, R.id.tvUserAge, R.id.tvUserZodiacSign, R.id.llUserJob, R.id.ivIconWork, R.id.tvUserJob, R.id.llDistance, R.id.tvUserDistance, R.id.llSearchRelationship, R.id.tvRelationship, R.id.llUserIntro, R.id.tvUserIntro, R.id.llPersonalInfo, R.id.llPet, R.id.tvPet, R.id.llBloodType, R.id.tvBloodType, R.id.llFitness, R.id.tvFitness, R.id.llSmoking, R.id.tvSmoking, R.id.llDrinking, R.id.tvDrinking, R.id.llOffDay, R.id.tvOffDay, R.id.llEatingHabit, R.id.tvEatingHabit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // ViewBindings.findChildViewById searches only under rootView, so a view with the same id
      // elsewhere is not found.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The first missing id stops the lookup, and the message carries its full resource name,
        // ending for example in id/tvPet.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Requires the layout root to be a ScrollView; any other root type fails here with
    // ClassCastException.
    return new ActivityDatingUserProfileBinding((ScrollView) rootView, views);
  }
}
