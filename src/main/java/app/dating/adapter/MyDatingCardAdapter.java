/*
 * Binds dating cards for DatingUserInfo entries. Each card shows the name, age, a job row with
 * icon, zodiac sign, intro, online status, an optional card frame, self-tag chips and a paged
 * photo strip. Each bind resolves text through DatingUserUtilsKt helpers against the holder's
 * activity and rebuilds the chips from the holder's DatingStore tag catalogue. It also creates a
 * fresh MatchingUserPhotoAdapter wired to a new PhotoIndexListener, which is stored on the holder
 * too. Each view whose visibility is changed gets it set for both outcomes, so a recycled holder
 * keeps nothing from its previous user.
 */
package app.dating.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.obtefen.desla.databinding.HolderMyDatingCardBinding;
import com.obtefen.desla.databinding.ViewHobbyTagBinding;
import com.obtefen.desla.mvvm.model.data.DatingTagData;
import com.obtefen.spacexl.R;

import java.util.Iterator;

import app.dating2.MyDatingCardHolder;
import app.dating2.PhotoIndexListener;
import app.notify.FrameStyle;
import core.ui.CoreActivity;
import core.ui.ImageLoaderKt;
import dating.DatingStore;
import dating2.DatingUserInfo;
import dating2.DatingUserUtilsKt;
import dating2.UserStatus;
import dating2.ZodiacSign;
import kotlin.jvm.internal.Intrinsics;

public final class MyDatingCardAdapter extends ListAdapter<DatingUserInfo, MyDatingCardHolder> {

    public static final class MyDatingCardDiffCallback extends DiffUtil.ItemCallback<DatingUserInfo> {
        @Override
        public final boolean areItemsTheSame(DatingUserInfo datingUserInfo, DatingUserInfo otherUserInfo) {
            Intrinsics.checkNotNullParameter(datingUserInfo, "oldItem");
            Intrinsics.checkNotNullParameter(otherUserInfo, "newItem");
            // Identity requires the id and every listed profile field to match, with birthday,
            // gender and job compared by ==. A change to any of these makes DiffUtil treat the
            // entry as a removal plus an insertion rather than an update.
            return Intrinsics.areEqual(datingUserInfo.getUserId(), otherUserInfo.getUserId()) && Intrinsics.areEqual(datingUserInfo.getName(), otherUserInfo.getName()) && datingUserInfo.getBirthday() == otherUserInfo.getBirthday() && datingUserInfo.getGender() == otherUserInfo.getGender() && Intrinsics.areEqual(datingUserInfo.getSelfTags(), otherUserInfo.getSelfTags()) && Intrinsics.areEqual(datingUserInfo.getIdealTags(), otherUserInfo.getIdealTags()) && Intrinsics.areEqual(datingUserInfo.getMedias(), otherUserInfo.getMedias()) && datingUserInfo.getJob() == otherUserInfo.getJob() && Intrinsics.areEqual(datingUserInfo.getIntro(), otherUserInfo.getIntro());
        }

        @Override
        public final boolean areContentsTheSame(DatingUserInfo datingUserInfo, DatingUserInfo otherUserInfo) {
            Intrinsics.checkNotNullParameter(datingUserInfo, "oldItem");
            Intrinsics.checkNotNullParameter(otherUserInfo, "newItem");
            // Contents compare only the id, so whenever areItemsTheSame holds this is also true,
            // and the row is not rebound for a content change.
            return Intrinsics.areEqual(datingUserInfo.getUserId(), otherUserInfo.getUserId());
        }
    }

    public MyDatingCardAdapter() {
        super(new MyDatingCardDiffCallback());
    }

    @Override
    public final MyDatingCardHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new MyDatingCardHolder(viewGroup);
    }

    @Override
    public final void onBindViewHolder(MyDatingCardHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes getCurrentList directly, so the position must be in range.
        Object item = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        DatingUserInfo user = (DatingUserInfo) item;
        HolderMyDatingCardBinding holderMyDatingCardBinding = holder.binding;
        holderMyDatingCardBinding.tvUserName.setText(user.getName());
        TextView tvUserAge = holderMyDatingCardBinding.tvUserAge;
        CoreActivity ageActivity = holder.getActivity();
        Intrinsics.checkNotNull(ageActivity);
        // Each text helper here takes the holder's activity, which must be attached. A null
        // activity throws at the check.
        tvUserAge.setText(DatingUserUtilsKt.getAge(user, ageActivity));
        View llUserJob = holderMyDatingCardBinding.llUserJob;
        Intrinsics.checkNotNullExpressionValue(llUserJob, "llUserJob");
        CoreActivity jobActivity = holder.getActivity();
        Intrinsics.checkNotNull(jobActivity);
        String jobType = DatingUserUtilsKt.getJobType(user, jobActivity);
        // The ^ true negates the empty test, so the job row shows only for a non-null, non-empty
        // job text. For example, "" hides it.
        llUserJob.setVisibility(((jobType == null || jobType.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
        com.torletia.base.mvvm.model.data.rate.Character character = user.getCharacter();
        // Without a character image, the built-in work icon is loaded. Otherwise the character's
        // image is loaded into the same view.
        if ((character == null ? null : character.getImg()) == null) {
            ImageView ivIconWork = holderMyDatingCardBinding.ivIconWork;
            Intrinsics.checkNotNullExpressionValue(ivIconWork, "ivIconWork");
            ImageLoaderKt.loadResourceImage$default(holder, ivIconWork, R.drawable.icon_work, 0, 0, 0, false, null, null, null, null, 510, null);
        } else {
            ImageView ivIconWork = holderMyDatingCardBinding.ivIconWork;
            Intrinsics.checkNotNullExpressionValue(ivIconWork, "ivIconWork");
            com.torletia.base.mvvm.model.data.rate.Character currentCharacter = user.getCharacter();
            ImageLoaderKt.loadImage$default(holder, ivIconWork, currentCharacter == null ? null : currentCharacter.getImg(), 0, 0, 0, false, null, null, null, null, 510, null);
        }
        TextView tvUserJob = holderMyDatingCardBinding.tvUserJob;
        CoreActivity jobTextActivity = holder.getActivity();
        Intrinsics.checkNotNull(jobTextActivity);
        // The job text is set even when the job row was hidden above.
        tvUserJob.setText(DatingUserUtilsKt.getJobType(user, jobTextActivity));
        TextView tvUserZodiacSign = holderMyDatingCardBinding.tvUserZodiacSign;
        ZodiacSign zodiacSign = DatingUserUtilsKt.getZodiacSign(user);
        CoreActivity zodiacActivity = holder.getActivity();
        Intrinsics.checkNotNull(zodiacActivity);
        tvUserZodiacSign.setText(zodiacSign.getDisplayName(zodiacActivity));
        holderMyDatingCardBinding.tvUserIntro.setText(user.getIntro());
        UserStatus userStatus = DatingUserUtilsKt.getUserStatus(user);
        View llUserStatus = holderMyDatingCardBinding.llUserStatus;
        Intrinsics.checkNotNullExpressionValue(llUserStatus, "llUserStatus");
        // The expression (status != Online) ^ true is the same as status == Online, so the status
        // row is visible only for online users. Its tint and text below are still set in every
        // case.
        llUserStatus.setVisibility((userStatus != UserStatus.Online) ^ true ? View.VISIBLE : View.GONE);
        ImageView ivUserStatus = holderMyDatingCardBinding.ivUserStatus;
        Activity statusColorActivity = holder.getActivity();
        Intrinsics.checkNotNull(statusColorActivity);
        ivUserStatus.setBackgroundTintList(statusColorActivity.getColorStateList(userStatus.getColor()));
        TextView tvUserStatus = holderMyDatingCardBinding.tvUserStatus;
        Activity statusTextActivity = holder.getActivity();
        Intrinsics.checkNotNull(statusTextActivity);
        tvUserStatus.setText(statusTextActivity.getString(userStatus.getRes()));
        // FrameStyle.None hides the frame. Any other style loads its big frame drawable and makes
        // the view visible again, undoing a hide from an earlier bind.
        FrameStyle frameStyle = FrameStyle.Companion.from(user.getCardFrame());
        if (frameStyle == FrameStyle.None) {
            View ivCardFrame = holderMyDatingCardBinding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(ivCardFrame, "ivCardFrame");
            ivCardFrame.setVisibility(View.GONE);
        } else {
            ImageView ivCardFrame = holderMyDatingCardBinding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(ivCardFrame, "ivCardFrame");
            ImageLoaderKt.loadResourceImage$default(holder, ivCardFrame, frameStyle.getBigFrame(), 0, 0, 0, false, null, null, null, null, 510, null);
            View shownCardFrame = holderMyDatingCardBinding.ivCardFrame;
            Intrinsics.checkNotNullExpressionValue(shownCardFrame, "ivCardFrame");
            shownCardFrame.setVisibility(View.VISIBLE);
        }
        Iterable<String> selfTags = user.getSelfTags();
        // The chips are cleared first, so rebinding does not append to the previous user's chips.
        // Null self tags leave the container empty.
        holder.binding.flSelfTags.removeAllViews();
        if (selfTags != null) {
            for (String tagKey : selfTags) {
                ViewHobbyTagBinding binding = ViewHobbyTagBinding.inflate(holder.getActivity().getLayoutInflater());
                TextView tvTagName = binding.tvTagName;
                // Look up the display name of the tag by its key
                Iterator<DatingTagData.TagType.Tag> iterator = holder.datingStore.getValue().loadTags().iterator();
                DatingTagData.TagType.Tag tag = null;
                while (iterator.hasNext()) {
                    DatingTagData.TagType.Tag next = iterator.next();
                    if (Intrinsics.areEqual(next.getKey(), tagKey)) {
                        tag = next;
                        break;
                    }
                }
                String displayName;
                if (tag == null || (displayName = tag.getDisplayName()) == null) {
                    displayName = "";
                }
                tvTagName.setText(displayName);
                holder.binding.flSelfTags.addView(binding.getRoot());
            }
        }
        // A new listener and a new photo adapter are made on every bind, and the listener is also
        // stored in holder.photoListener.
        PhotoIndexListener photoIndexListener = new PhotoIndexListener(holder, user);
        holder.photoListener = photoIndexListener;
        MatchingUserPhotoAdapter photoAdapter = new MatchingUserPhotoAdapter(photoIndexListener);
        holderMyDatingCardBinding.vp2Photos.setAdapter(photoAdapter);
        // User swiping is turned off, so the pager changes page only through code.
        holderMyDatingCardBinding.vp2Photos.setUserInputEnabled(false);
        photoAdapter.submitList(DatingUserUtilsKt.getAllMedias(user));
        // getAllMedias is called again for the indicator and for the scroll call. The indicator
        // gets one page per media item, and scrollPhotoAndUpdateSections receives that same count
        // for both of its arguments.
        holderMyDatingCardBinding.datingPhotoIndicatorView.setPageCount(DatingUserUtilsKt.getAllMedias(user).size());
        holder.scrollPhotoAndUpdateSections(DatingUserUtilsKt.getAllMedias(user).size(), DatingUserUtilsKt.getAllMedias(user).size());
    }
}
