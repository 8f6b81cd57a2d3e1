/*
 * Renders dating profile cards from DatingUserInfo items through a ListAdapter. A bind fills in
 * the profile text, the job icon, the card frame and the online status. It also adds hobby tags,
 * highlighting those the viewer shares, using the viewer's profile from DatingStore. It then sets
 * the four directional overlay labels and the photo pager. Each bind builds a new
 * PhotoPageListener and photo adapter, keeps the listener on the holder, and resets the pager and
 * indicator to the first photo before the holder sets section visibility for page 0. Most of the
 * binding needs the holder's activity to be non-null.
 */
package app.dating.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torletia.base.mvvm.model.data.rate.Character;
import com.obtefen.desla.databinding.HolderDatingCardBinding;
import com.obtefen.desla.databinding.ViewHobbyTagBinding;
import com.obtefen.desla.mvvm.model.data.DatingActionData;
import com.obtefen.desla.mvvm.model.data.DatingTagData;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.dating2.DatingCardHolder;
import app.dating2.PhotoPageListener;
import app.dating2.SaveProfileAction;
import app.dating2.MatchingUserPhotoViewHolder;
import core.ui.CoreActivity;
import core.ui.ImageLoaderKt;
import dating.DatingStore;
import dating2.DatingUserInfo;
import dating2.DatingUserUtilsKt;
import dating2.UserStatus;
import app.notify.FrameStyle;

public final class DatingCardAdapter extends ListAdapter {
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            DatingUserInfo oldItem = (DatingUserInfo) obj;
            DatingUserInfo newItem = (DatingUserInfo) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only these fields count as content. A change limited to the character, card frame or
            // action, which the bind also shows, leaves the bound card as it is.
            return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId()) && Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.getBirthday() == newItem.getBirthday() && oldItem.getGender() == newItem.getGender() && Intrinsics.areEqual(oldItem.getSelfTags(), newItem.getSelfTags()) && Intrinsics.areEqual(oldItem.getIdealTags(), newItem.getIdealTags()) && Intrinsics.areEqual(oldItem.getMedias(), newItem.getMedias()) && oldItem.getJob() == newItem.getJob() && Intrinsics.areEqual(oldItem.getIntro(), newItem.getIntro());
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            DatingUserInfo oldItem = (DatingUserInfo) obj;
            DatingUserInfo newItem = (DatingUserInfo) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
        }
    }

    public DatingCardAdapter() {
        super(new DiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DatingCardHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DatingCardHolder holder = (DatingCardHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        DatingUserInfo user = (DatingUserInfo) item;
        HolderDatingCardBinding binding = holder.binding;
        CoreActivity activity = holder.getActivity();
        // The activity supplies strings, colors and the tag inflater; the bind throws if the
        // holder has none.
        Intrinsics.checkNotNull(activity);
        binding.tvUserName.setText(user.getName());
        binding.tvUserAge.setText(DatingUserUtilsKt.getAge(user, activity));
        View llUserJob = binding.llUserJob;
        Intrinsics.checkNotNullExpressionValue(llUserJob, "llUserJob");
        String jobType = DatingUserUtilsKt.getJobType(user, activity);
        // The job row shows only for a non-null, non-empty job type; for example, both null and ""
        // hide it.
        boolean hasJobType = false;
        if (jobType != null) {
            hasJobType = jobType.length() != 0;
        }
        llUserJob.setVisibility(hasJobType ? View.VISIBLE : View.GONE);
        Character character = user.getCharacter();
        // Uses the character's image as the job icon when there is one, otherwise the bundled work
        // icon.
        if ((character == null ? null : character.getImg()) == null) {
            ImageView ivIconWork = binding.ivIconWork;
            Intrinsics.checkNotNullExpressionValue(ivIconWork, "ivIconWork");
            ImageLoaderKt.loadImageRes(holder, ivIconWork, R.drawable.icon_work, 0, 0, 0, false, null, null, null, null, 510, null);
        } else {
            ImageView ivIconWork2 = binding.ivIconWork;
            Intrinsics.checkNotNullExpressionValue(ivIconWork2, "ivIconWork");
            Character character2 = user.getCharacter();
            ImageLoaderKt.loadImage(holder, ivIconWork2, character2 == null ? null : character2.getImg(), 0, 0, 0, false, null, null, null, null, 510, null);
        }
        binding.tvUserJob.setText(DatingUserUtilsKt.getJobType(user, activity));
        binding.tvUserZodiacSign.setText(DatingUserUtilsKt.getZodiacSign(user).getDisplayName(activity));
        binding.tvUserDistance.setText(DatingUserUtilsKt.getDisplayDistance(user, activity));
        binding.tvUserIntro.setText(user.getIntro());
        FrameStyle frameStyle = FrameStyle.Companion.from(user.getCardFrame());
        // None hides the frame. Any other style loads its big frame and sets the view VISIBLE
        // again, which matters when a recycled holder hid it for an earlier user.
        if (frameStyle == FrameStyle.None) {
            View ivCardFrame = binding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(ivCardFrame, "ivCardFrame");
            ivCardFrame.setVisibility(View.GONE);
        } else {
            ImageView ivCardFrame2 = binding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(ivCardFrame2, "ivCardFrame");
            ImageLoaderKt.loadImageRes(holder, ivCardFrame2, frameStyle.getBigFrame(), 0, 0, 0, false, null, null, null, null, 510, null);
            View ivCardFrame3 = binding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(ivCardFrame3, "ivCardFrame");
            ivCardFrame3.setVisibility(View.VISIBLE);
        }
        UserStatus status = DatingUserUtilsKt.getUserStatus(user);
        View llUserStatus = binding.llUserStatus;
        Intrinsics.checkNotNullExpressionValue(llUserStatus, "llUserStatus");
        // Only the Online status shows the row, but the tint and text below are set for every
        // status.
        llUserStatus.setVisibility(status == UserStatus.Online ? View.VISIBLE : View.GONE);
        ImageView ivUserStatus = binding.ivUserStatus;
        Activity activity2 = holder.getActivity();
        Intrinsics.checkNotNull(activity2);
        ivUserStatus.setBackgroundTintList(activity2.getColorStateList(status.getColor()));
        TextView tvUserStatus = binding.tvUserStatus;
        Activity activity3 = holder.getActivity();
        Intrinsics.checkNotNull(activity3);
        tvUserStatus.setText(activity3.getString(status.getRes()));
        View ivUserDetailProfile = binding.ivUserDetailProfile;
        Intrinsics.checkNotNullExpressionValue(ivUserDetailProfile, "ivUserDetailProfile");
        ImageLoaderKt.setOnClickListener(holder, ivUserDetailProfile, 0L, 0, false, new SaveProfileAction(holder, user), 7, null);
        Iterable<String> selfTags = user.getSelfTags();
        // Cleared first, so a recycled card does not keep the previous user's tags next to the new
        // ones.
        holder.binding.flSelfTags.removeAllViews();
        // These are the viewer's own tags; a missing profile or tag list counts as none, so no tag
        // is highlighted.
        MyDatingUserProfile myDatingUserProfile = holder.datingStore.getValue().userProfile;
        List<String> selfTags2 = myDatingUserProfile == null ? null : myDatingUserProfile.getSelfTags();
        if (selfTags2 == null) {
            selfTags2 = kotlin.collections.CollectionsKt.emptyList();
        }
        if (selfTags != null) {
            for (String str : selfTags) {
                Activity activity4 = holder.getActivity();
                Intrinsics.checkNotNull(activity4);
                ViewHobbyTagBinding view = ViewHobbyTagBinding.inflate(activity4.getLayoutInflater());
                boolean isHobbySelected = selfTags2.contains(str);
                TextView tvTagName = view.tvTagName;
                // Searches the loaded tags in a straight line for the first one whose key matches;
                // loadTags is called again for every shown tag.
                Iterator<DatingTagData.TagType.Tag> it = holder.datingStore.getValue().loadTags().iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((DatingTagData.TagType.Tag) next).getKey(), str)) {
                        obj = next;
                        break;
                    }
                }
                DatingTagData.TagType.Tag tag = (DatingTagData.TagType.Tag) obj;
                String displayName;
                // An unknown key, or a tag with no display name, gives an empty label instead of
                // the raw key.
                if (tag == null || (displayName = tag.getDisplayName()) == null) {
                    displayName = "";
                }
                tvTagName.setText(displayName);
                TextView tagText = view.tvTagName;
                Activity activity5 = holder.getActivity();
                Intrinsics.checkNotNull(activity5);
                // Shared tags swap colors with the others: shared ones get color_2e6cb7 text on
                // white, and the rest get white text on color_4cffffff.
                tagText.setTextColor(ColorStateList.valueOf(activity5.getColor(isHobbySelected ? R.color.color_2e6cb7 : android.R.color.white)));
                LinearLayout llRoot = view.llRoot;
                Activity activity6 = holder.getActivity();
                Intrinsics.checkNotNull(activity6);
                llRoot.setBackgroundTintList(ColorStateList.valueOf(activity6.getColor(isHobbySelected ? android.R.color.white : R.color.color_4cffffff)));
                holder.binding.flSelfTags.addView(view.getRoot());
            }
        }
        // getAction must return non-null. Each direction is optional, and a missing one leaves its
        // label's text and color as they were.
        DatingActionData actionData = user.getAction();
        HolderDatingCardBinding holderDatingCardBinding = holder.binding;
        DatingActionData.Action left = actionData.getLeft();
        if (left != null) {
            holderDatingCardBinding.tvLeftOverlay.setText(left.getFeelingMsgTw());
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // that fails the whole bind.
            holderDatingCardBinding.tvLeftOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(left.getColor())));
        }
        DatingActionData.Action right = actionData.getRight();
        if (right != null) {
            holderDatingCardBinding.tvRightOverlay.setText(right.getFeelingMsgTw());
            holderDatingCardBinding.tvRightOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(right.getColor())));
        }
        DatingActionData.Action top = actionData.getTop();
        if (top != null) {
            holderDatingCardBinding.tvTopOverlay.setText(top.getFeelingMsgTw());
            holderDatingCardBinding.tvTopOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(top.getColor())));
        }
        DatingActionData.Action bottom = actionData.getBottom();
        if (bottom != null) {
            holderDatingCardBinding.tvBottomOverlay.setText(bottom.getFeelingMsgTw());
            holderDatingCardBinding.tvBottomOverlay.setTextColor(ColorStateList.valueOf(Color.parseColor(bottom.getColor())));
        }
        // The same listener object is stored on the holder and also given to the photo adapter.
        PhotoPageListener photoPageListener = new PhotoPageListener(user, holder);
        holder.photoPageListener = photoPageListener;
        // A fresh photo adapter per bind, so the pager never shows photos left over from an
        // earlier user.
        ListAdapter<String, MatchingUserPhotoViewHolder> photoAdapter = new MatchingUserPhotoAdapter(photoPageListener);
        binding.vp2Photos.setAdapter(photoAdapter);
        // User swipes on the pager are turned off, so only code changes the page.
        binding.vp2Photos.setUserInputEnabled(false);
        photoAdapter.submitList(DatingUserUtilsKt.getAllMedias(user));
        // The indicator count equals the number of media items; for example, 3 items give a count
        // of 3, with page 0 selected below.
        binding.datingPhotoIndicatorView.setCount(DatingUserUtilsKt.getAllMedias(user).size());
        // Reset to the first page so a recycled holder does not open on the page index the
        // previous user was on.
        holder.binding.vp2Photos.setCurrentItem(0);
        holder.binding.datingPhotoIndicatorView.setSelected(0);
        // Section visibility depends on the page index; 0 matches the pager and indicator reset
        // just above.
        holder.bindSectionVisibility(user, 0);
    }
}
