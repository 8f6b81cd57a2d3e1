/*
 * Renders one chat header row for a matched conversation. The row shows the matched user's avatar,
 * the current user's avatar, the match time, and chips for the tags both users share.
 * onCreateViewHolder builds a ChatHeaderHolder. onBindViewHolder fills it from the DatingChatInfo
 * given to the constructor and from the holder's settings, which supply the current user's profile
 * and the tag catalogue that turns tag keys into display names. Nothing is kept between binds, so
 * every bind rebuilds the shared-tag chips from scratch.
 */
package app.dating.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.databinding.HolderDatingChatHeaderBinding;
import com.obtefen.desla.databinding.ViewHobbyTagBinding;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingTagData;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;
import com.obtefen.spacexl.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.dating2.ChatHeaderHolder;
import app.model.DateFormat2;
import androidx.core.content.ContextCompat;
import dating2.DatingUserUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DatingChatHeaderAdapter extends RecyclerView.Adapter {
    /**
     * Source for every bind. The constructor does not check it, but onBindViewHolder throws if it
     * is null.
     */
    public final DatingChatInfo datingChatInfo;

    @Override
    public final int getItemCount() {
        // The header is always exactly one row, so onBindViewHolder ignores its position argument.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatHeaderHolder chatHeaderHolder = (ChatHeaderHolder) viewHolder;
        Intrinsics.checkNotNullParameter(chatHeaderHolder, "holder");
        DatingChatInfo chatInfo = this.datingChatInfo;
        Intrinsics.checkNotNullParameter(chatInfo, "datingChatInfo");
        HolderDatingChatHeaderBinding holderDatingChatHeaderBinding = chatHeaderHolder.binding;
        DatingUserProfile userProfile = chatInfo.getUser();
        ImageView ivUserAvatar = holderDatingChatHeaderBinding.ivUserAvatar;
        Intrinsics.checkNotNullExpressionValue(ivUserAvatar, "ivUserAvatar");
        chatHeaderHolder.loadAvatar(ivUserAvatar, DatingUserUtilsKt.getFirstPhoto(userProfile));
        ImageView ivMyAvatar = holderDatingChatHeaderBinding.ivMyAvatar;
        Intrinsics.checkNotNullExpressionValue(ivMyAvatar, "ivMyAvatar");
        MyDatingUserProfile myProfile = chatHeaderHolder.getSettings().userProfile;
        // The current user's profile may be absent from settings, in which case loadAvatar
        // receives null instead of a photo.
        chatHeaderHolder.loadAvatar(ivMyAvatar, myProfile != null ? DatingUserUtilsKt.getFirstPhoto(myProfile) : null);
        // getMatchedAt is read as seconds and scaled to milliseconds, then shown in the device's
        // time zone. For example, 90 becomes 90,000 ms, which is 1.5 minutes after the epoch.
        LocalDateTime dateTime = Instant.ofEpochMilli(chatInfo.getMatchedAt() * 1000).atZone(ZoneId.systemDefault()).toLocalDateTime();
        Intrinsics.checkNotNullExpressionValue(dateTime, "ofEpochMilli(time * 1000\u2026ault()).toLocalDateTime()");
        holderDatingChatHeaderBinding.tvMatchingDate.setText(chatHeaderHolder.getActivity().getString(R.string.dating_chat_header_matched_at, DateTimeFormatter.ofPattern(DateFormat2.MonthToMinute.getValue()).format(dateTime)));
        Iterable<String> other = userProfile.getSelfTags();
        MyDatingUserProfile myTagsProfile = chatHeaderHolder.getSettings().userProfile;
        Iterable<String> other2 = myTagsProfile != null ? myTagsProfile.getSelfTags() : null;
        // Tags that both the matched user and the current user have
        ArrayList<String> sameTags = new ArrayList<>();
        // Every tag of the matched user is marked first, then the current user's tags are walked,
        // so sameTags follows the current user's order. A key repeated in the current user's list
        // is added once per repeat, and a null list on either side yields no shared tags.
        Map<String, Boolean> childMap = new LinkedHashMap<>();
        if (other != null) {
            for (String tagKey : other) {
                childMap.put(tagKey, Boolean.TRUE);
            }
        }
        if (other2 != null) {
            for (String tagKey : other2) {
                // Comparing against TRUE treats a key absent from the map, where get returns null,
                // as not shared.
                if (Intrinsics.areEqual(childMap.get(tagKey), Boolean.TRUE)) {
                    sameTags.add(tagKey);
                }
            }
        }
        // The title and the chip container follow one rule: both are hidden when no tag is shared.
        // For example, tags [a, b] and [c] make both GONE.
        int visibility = !sameTags.isEmpty() ? View.VISIBLE : View.GONE;

        View tvSameHobbyTitle = chatHeaderHolder.binding.tvSameHobbyTitle;
        Intrinsics.checkNotNullExpressionValue(tvSameHobbyTitle, "binding.tvSameHobbyTitle");
        tvSameHobbyTitle.setVisibility(visibility);
        View flSelfTags = chatHeaderHolder.binding.flSelfTags;
        Intrinsics.checkNotNullExpressionValue(flSelfTags, "binding.flSelfTags");
        flSelfTags.setVisibility(sameTags.isEmpty() ? View.GONE : View.VISIBLE);
        // Cleared on every bind, so chips from an earlier bind of this holder are not kept next to
        // the new ones.
        chatHeaderHolder.binding.flSelfTags.removeAllViews();
        for (String tagKey : sameTags) {
            ViewHobbyTagBinding binding = ViewHobbyTagBinding.inflate(chatHeaderHolder.getActivity().getLayoutInflater());
            TextView tvTagName = binding.tvTagName;
            // Look up the display name of the tag by its key
            Iterator<DatingTagData.TagType.Tag> iterator = chatHeaderHolder.getSettings().loadTags().iterator();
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
            // Shared-tag chips get a highlight text colour and a bordered background from
            // resources, which the plain chips in MyDatingCardAdapter do not set.
            binding.tvTagName.setTextColor(ContextCompat.getColor(chatHeaderHolder.getActivity(), R.color.color_ff9900));
            binding.llRoot.setBackground(ContextCompat.getDrawable(chatHeaderHolder.getActivity(), R.drawable.background_ffffff_border_1dp_ff9900_corner_180dp));
            chatHeaderHolder.binding.flSelfTags.addView(binding.getRoot());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ChatHeaderHolder(viewGroup);
    }

    public DatingChatHeaderAdapter(DatingChatInfo datingChatInfo) {
        this.datingChatInfo = datingChatInfo;
    }
}
