/*
 * Binds pages of chat summaries to list rows. For each row it sets an avatar or placeholder, the
 * user's name, and a preview line whose text and color depend on the last message (unsent, images,
 * question answers or plain text). It also sets a relative update time, the VIP, online and unread
 * markers, and tap and long-press actions routed through the holder to the shared listener. The
 * paging diff callback treats rows with the same chat id as one item and redraws it when the whole
 * record differs.
 */
package app.dating.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dating2.ChatInfoHolder;
import app.dating2.OpenChatAction;
import app.dating2.ShowChatInfoAction;
import app.dating2.ShowChatUserAction;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.databinding.HolderDatingChatInfoBinding;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;
import com.obtefen.spacexl.R;

import app.ui.base.BaseViewHolder;
import core.ui.CoreActivity;
import dating.DatingStore;
import dating2.DatingUserUtilsKt;
import dating2.UserStatus;
import kotlin.collections.EmptyList;
import job.MessageType;
import chat.ChatInfoActions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class DatingChatInfoAdapter extends androidx.paging.PagingDataAdapter<DatingChatInfo, RecyclerView.ViewHolder> {

    public final ChatInfoActions listener;

    public DatingChatInfoAdapter(ChatInfoActions actions) {
        // Paging diffs each new page against the current list with this callback to decide
        // insertions, moves and in-place updates.
        super(new ChatInfoDiffCallback());
        listener = actions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ChatInfoActions listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Every holder shares the single listener given to the adapter.
        return new ChatInfoHolder(viewGroup, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatInfoHolder holder = (ChatInfoHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Paging returns null for placeholders that are not yet loaded; such a row is left
        // untouched.
        DatingChatInfo chatInfo = this.getItem(position);
        if (chatInfo != null) {
            // A zero badge count means read; this one flag drives the unread dot, the bold text
            // and the time color below.
            boolean isRead = chatInfo.getBadge() == 0;
            HolderDatingChatInfoBinding binding = holder.binding;
            Collection collection = DatingUserUtilsKt.getAllMedias(chatInfo.getUser());
            // A null or empty media collection falls back to the placeholder drawable; otherwise
            // the first photo is loaded.
            boolean isEmpty = collection == null || collection.isEmpty();
            if (isEmpty) {
                ImageView ivUserAvatar = binding.ivUserAvatar;
                Intrinsics.checkNotNullExpressionValue(ivUserAvatar, "ivUserAvatar");
                holder.bindPlaceholder(ivUserAvatar, R.drawable.icon_dating_avatar_placeholder);
            } else {
                ImageView ivUserAvatar = binding.ivUserAvatar;
                Intrinsics.checkNotNullExpressionValue(ivUserAvatar, "ivUserAvatar");
                holder.bindAvatar(ivUserAvatar, DatingUserUtilsKt.getFirstPhoto(chatInfo.getUser()));
            }
            binding.tvUserName.setText(chatInfo.getUser().getName());
            DatingMessageInfo message = chatInfo.getMessage();
            // Default preview color, used by the unsent, image and plain-text cases; the question
            // and empty cases pick their own.
            int contentColor = R.color.color_78787a;
            String content;
            // Unsent is tested first, so an unsent image or question still shows the unsent
            // notice.
            if (message != null && message.getUnsent()) {
                Activity activity;
                if (chatInfo.getMessage().isMine()) {
                    activity = holder.getActivity();
                    // getActivity may return null; each string lookup asserts it is present and
                    // throws otherwise.
                    Intrinsics.checkNotNull(activity);
                    content = activity.getString(R.string.chatroom_you_unsent_the_message);
                } else {
                    activity = holder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    DatingUserProfile sender = chatInfo.getMessage().getSender();
                    // With no sender, null goes in as the format argument.
                    content = activity.getString(R.string.chatroom_user_unsent_the_message, sender == null ? null : sender.getName());
                }
                holder.bindContent(content, contentColor);
            } else if (message != null && message.getType() == MessageType.Image.getValue()) {
                List<String> medias = chatInfo.getMessage().getMedias();
                boolean isMine = chatInfo.getMessage().isMine();
                Activity activity = holder.getActivity();
                Intrinsics.checkNotNull(activity);
                // A null media list counts as one image; three medias give a count of 3.
                content = activity.getString(isMine ? R.string.message_sent_images : R.string.message_received_images, (medias == null ? 1 : medias.size()));
                holder.bindContent(content, contentColor);
            } else if (message != null && message.getType() == MessageType.Question.getValue()) {
                ChatQuestion question = chatInfo.getMessage().getQuestion();
                List answers;
                if (question == null) {
                    answers = null;
                } else {
                    answers = question.getAnswers();
                }
                // A missing question or a missing answer list is treated as no answers.
                if (answers == null) {
                    answers = EmptyList.INSTANCE;
                }
                int size = answers.size();
                Activity activity;
                // With no answers yet, the preview asks for an answer to the question title.
                if (size == 0) {
                    activity = holder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    ChatQuestion currentQuestion = chatInfo.getMessage().getQuestion();
                    content = activity.getString(R.string.message_select_question_answer, currentQuestion == null ? null : currentQuestion.getTitle());
                    holder.bindContent(content, R.color.color_ff7a7a);
                } else if (size == 1) {
                    // a single answer: tell whether it was mine or the other user's
                    String userId = ((ChatQuestion.Answer) kotlin.collections.CollectionsKt.first(answers)).getUser().getUserId();
                    // My own profile comes from the holder's dating store and may not be loaded
                    // yet.
                    MyDatingUserProfile profile = holder.getDatingStore().getMyProfile();
                    // Only the first answer is checked; if my profile is not loaded, the answer's
                    // id is compared with null, so a non-null user id never matches and the other
                    // user's text is shown.
                    if (Intrinsics.areEqual(userId, profile == null ? null : profile.getUserId())) {
                        activity = holder.getActivity();
                        Intrinsics.checkNotNull(activity);
                        content = activity.getString(R.string.message_i_selected_answer);
                        holder.bindContent(content, R.color.color_979797);
                    } else {
                        activity = holder.getActivity();
                        Intrinsics.checkNotNull(activity);
                        // The other user's answer uses the same highlight color as the empty-chat
                        // prompt.
                        holder.bindContent(activity.getString(R.string.message_user_selected_answer), R.color.color_ff9900);
                    }
                } else if (size == 2) {
                    activity = holder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    holder.bindContent(activity.getString(R.string.message_both_selected_answer), R.color.color_ff9900);
                }
            } else {
                // Any other message type lands here, as does a null message; an empty or missing
                // text gives a prompt to send the first message.
                String text = message == null ? null : message.getMessage();
                boolean isTextEmpty = text == null || text.length() == 0;
                if (isTextEmpty) {
                    Activity activity = holder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    holder.bindContent(activity.getString(R.string.message_send_first_message), R.color.color_ff9900);
                } else {
                    holder.bindContent(message == null ? null : message.getMessage(), contentColor);
                }
            }
            TextView tvUpdateTime = binding.tvUpdateTime;
            long createdAt = chatInfo.getCreatedAt();
            Context context = holder.getActivity();
            Intrinsics.checkNotNull(context);
            // seconds elapsed since the chat was last updated (createdAt is in seconds)
            long interval = (System.currentTimeMillis() - createdAt * 1000) / 1000;
            String updateTime;
            // Example: exactly 7 days is 604800 seconds, not above the limit, so the day branch
            // shows 7; 8 days gives 691200 and 1 week; 28 days gives 4 weeks, which is above 3, so
            // the several-weeks text is used.
            if (interval > 604800L) {
                long weeks = interval / 604800;
                if (weeks <= 3L) {
                    updateTime = context.getString(R.string.common_weeks_ago, Long.valueOf(weeks));
                } else {
                    updateTime = context.getString(R.string.common_several_weeks_ago);
                }
            } else if (interval > 86400L) {
                // Between one day and one week the count is whole days rounded down: 90000 seconds
                // shows 1.
                updateTime = context.getString(R.string.common_days_ago, Long.valueOf(interval / 86400));
            } else if (interval > 3600L) {
                updateTime = context.getString(R.string.common_hours_ago, Long.valueOf(interval / 3600));
            } else if (interval > 60L) {
                updateTime = context.getString(R.string.common_minutes_ago, Long.valueOf(interval / 60));
            } else if (interval > 1L) {
                updateTime = context.getString(R.string.common_seconds_ago, Long.valueOf(interval));
            } else {
                // Intervals of one second or less, including negative ones from a future
                // timestamp, show just now.
                updateTime = context.getString(R.string.common_just_now);
            }
            tvUpdateTime.setText(updateTime);
            View ivVipUserFrame = binding.ivVipUserFrame;
            Intrinsics.checkNotNullExpressionValue(ivVipUserFrame, "ivVipUserFrame");
            Boolean isVip = chatInfo.getUser().isVip();
            // A null VIP flag counts as not VIP; the badge below reads it the same way.
            ivVipUserFrame.setVisibility((isVip == null ? false : isVip.booleanValue()) ? View.VISIBLE : View.GONE);
            View ivVipBadge = binding.ivVipBadge;
            Intrinsics.checkNotNullExpressionValue(ivVipBadge, "ivVipBadge");
            Boolean isVipBadge = chatInfo.getUser().isVip();
            ivVipBadge.setVisibility((isVipBadge == null ? false : isVipBadge.booleanValue()) ? View.VISIBLE : View.GONE);
            View ivOnlineBadge = binding.ivOnlineBadge;
            Intrinsics.checkNotNullExpressionValue(ivOnlineBadge, "ivOnlineBadge");
            // The online dot shows only when the derived status is Online.
            ivOnlineBadge.setVisibility(DatingUserUtilsKt.getUserStatus(chatInfo.getUser()) == UserStatus.Online ? View.VISIBLE : View.GONE);
            View vBadge = binding.vBadge;
            Intrinsics.checkNotNullExpressionValue(vBadge, "vBadge");
            // Visibility, typeface and color are set in both states because holders are recycled
            // and would otherwise keep a previous row's look.
            vBadge.setVisibility(isRead ? View.GONE : View.VISIBLE);
            // unread chats are shown in bold
            int textStyle = isRead ? Typeface.NORMAL : Typeface.BOLD;
            binding.tvUserName.setTypeface(null, textStyle);
            binding.tvContent.setTypeface(null, textStyle);
            binding.tvUpdateTime.setTypeface(null, textStyle);
            TextView tvUpdateTimeColor = binding.tvUpdateTime;
            CoreActivity coreActivity = holder.getActivity();
            Intrinsics.checkNotNull(coreActivity);
            // Each read state has its own time color, resolved against the activity.
            int timeColor = isRead ? R.color.color_bfbfbf : R.color.color_2e6cb7;
            tvUpdateTimeColor.setTextColor(androidx.core.content.ContextCompat.getColor(coreActivity, timeColor));
            LinearLayout llRoot = binding.llRoot;
            Intrinsics.checkNotNullExpressionValue(llRoot, "llRoot");
            // The row tap, the row long press and the avatar tap each wrap this holder and chat
            // record in their own action object.
            BaseViewHolder.onClick$default(holder, llRoot, 0L, 0, false, new OpenChatAction(holder, chatInfo), 7, null);
            LinearLayout llRootForLongClick = binding.llRoot;
            Intrinsics.checkNotNullExpressionValue(llRootForLongClick, "llRoot");
            holder.onLongClick(llRootForLongClick, new ShowChatInfoAction(holder, chatInfo));
            FrameLayout flUserAvatar = binding.flUserAvatar;
            Intrinsics.checkNotNullExpressionValue(flUserAvatar, "flUserAvatar");
            BaseViewHolder.onClick$default(holder, flUserAvatar, 0L, 0, false, new ShowChatUserAction(holder, chatInfo), 7, null);
        }
    }

    public static final class ChatInfoDiffCallback extends DiffUtil.ItemCallback<DatingChatInfo> {

        @Override
        public boolean areContentsTheSame(DatingChatInfo oldItem, DatingChatInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match only when the records are equal as a whole, so any changed field
            // redraws the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(DatingChatInfo oldItem, DatingChatInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the chat id: a record with the same id but new data is updated in place
            // rather than removed and inserted.
            return Intrinsics.areEqual(oldItem.getChatId(), newItem.getChatId());
        }
    }
}
