/*
 * Binds a paged list of chat messages to a RecyclerView in three layouts: the user's own messages,
 * other people's messages, and two-choice question cards. getItemViewType picks the kind for each
 * item and onCreateViewHolder builds the matching holder. onBindViewHolder then fills that
 * holder's views from the message. Each message is compared with the item at pos + 1, so a
 * repeated date header, or the avatar for a run of messages from one sender, is hidden.
 * DiffCallback lets the paging library match items by message id and rebind only those whose
 * contents changed. The view model and listener given to the constructor are handed to the holders
 * as they are created.
 */
package app.dating.adapter2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import app.dating2.AnswerOneAction;
import app.dating2.AnswerTwoAction;
import app.dating2.ChatQuestionHolder;
import app.dating2.ShowTagsAction;
import app.dating2.OpenMessageAction;
import app.dating2.OpenMessageAltAction;
import app.dating2.OpenMessageDetailAction;
import app.dating2.OpenMessageFullAction;
import app.dating2.ReceivedChatMessageHolder;
import app.dating2.RefreshAction;
import app.dating2.ReplyMessageAction;
import app.dating2.SendReplyAction;
import app.dating2.SendSenderAction;
import app.dating2.SentChatMessageHolder;
import app.dating2.ShowSecondaryTagsAction;
import app.dating3.DatingChatViewModel2;
import app.ui.base.BaseViewHolder;
import dating.DatingStore;
import dating2.DatingUserUtilsKt;
import core.ui.ImageLoaderKt;
import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.databinding.HolderDatingChatQuestionBinding;
import com.obtefen.desla.databinding.HolderDatingReceivedChatMessageBinding;
import com.obtefen.desla.databinding.HolderDatingSentChatMessageBinding;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;
import com.obtefen.spacexl.R;

import kotlin.collections.CollectionsKt;

import chat.ChatListener;

import org.koin.core.Koin;

import job.MessageType;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * getKoin hands Koin lookups to the library's default container, so code that resolves
 * dependencies through this adapter uses the global instance.
 */
public final class DatingChatAdapter extends PagingDataAdapter<DatingMessageInfo, RecyclerView.ViewHolder> implements KoinComponent {
  /**
   * Only holders for the user's own messages receive this view model.
   */
  public final DatingChatViewModel2 chatViewModel;
  /**
   * Not checked here, but every branch of onCreateViewHolder checks it, so a null listener fails
   * when the first holder of any kind is created.
   */
  public final ChatListener listener;

  public DatingChatAdapter(DatingChatViewModel2 chatViewModel, ChatListener listener) {
    // The callback tells PagingDataAdapter how to match old and new items when a new page or
    // snapshot arrives.
    super(new DiffCallback());
    Intrinsics.checkNotNullParameter(chatViewModel, "chatViewModel");
    this.chatViewModel = chatViewModel;
    this.listener = listener;
  }

  @Override
  public Koin getKoin() {
    return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
  }

  @Override
  public int getItemViewType(int pos) {
    // getItem returns null for a slot that has not loaded yet when placeholders are enabled; this
    // adapter has no placeholder layout, so that case throws.
    DatingMessageInfo message = getItem(pos);
    if (message == null) throw sneakyThrow(new Exception("message is null"));
    // The question check comes first, so a question message gets type 2 whoever sent it. For
    // example, an own text message gives 0 and someone else's image message gives 1.
    if (message.getType() == MessageType.Question.getValue()) {
      return 2;
    } else {
      return message.isMine() ? 0 : 1;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType
  ) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder vh;
    // The cases must match the numbers returned by getItemViewType; any other value throws below.
    switch (viewType) {
      case 0: {
        DatingChatViewModel2 viewModel = chatViewModel;
        ChatListener chatListener = listener;
        // Both values are fields copied into locals, so a null listener or view model fails here
        // instead of inside the holder.
        Intrinsics.checkNotNullParameter(viewModel, "chatViewModel");
        Intrinsics.checkNotNullParameter(chatListener, "listener");
        // Only the sent-message holder takes the view model, which it later reads for the chat's
        // read time.
        vh = new SentChatMessageHolder(parent, viewModel, chatListener);
        break;
      }
      case 1: {
        ChatListener chatListener = listener;
        Intrinsics.checkNotNullParameter(chatListener, "listener");
        vh = new ReceivedChatMessageHolder(parent, chatListener);
        break;
      }
      case 2: {
        ChatListener chatListener = listener;
        Intrinsics.checkNotNullParameter(chatListener, "listener");
        vh = new ChatQuestionHolder(parent, chatListener);
        break;
      }
      default:
        // sneakyThrow lets a checked Exception escape a method that declares none; the throw
        // keyword only satisfies the compiler, because the call itself never returns.
        throw sneakyThrow(new Exception("Unknown viewType: " + viewType));
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    DatingMessageInfo message = getItem(pos);
    // The same null check as in getItemViewType, with the position added to the message for
    // debugging.
    if (message == null) throw sneakyThrow(new Exception("message is null at position: " + pos));
    // The neighbour is the item at pos + 1. For the last item it is null, and getItem can also
    // give null for an unloaded slot. Example: with 10 items, pos 9 has no neighbour, so its date
    // header is shown.
    DatingMessageInfo prev = pos < (getItemCount() - 1) ? getItem(pos + 1) : null;
    // The comparison is null-safe. A message and neighbour that both lack a sender, or are both
    // missing, count as the same sender, which hides the avatar.
    boolean sameSender = Intrinsics.areEqual(message.getSender() == null ? null : message.getSender().getUserId(),
        prev == null || prev.getSender() == null ? null : prev.getSender().getUserId());
    // When the neighbour carries the same display date, the date header is hidden in all three
    // layouts so each day is labelled once.
    boolean sameDate = Intrinsics.areEqual(message.getDisplayDate(), prev == null ? null : prev.getDisplayDate());
    if (holder instanceof SentChatMessageHolder) {
      HolderDatingSentChatMessageBinding binding = ((SentChatMessageHolder) holder).binding;
      View llUnsendMessage = binding.llUnsendMessage;
      Intrinsics.checkNotNullExpressionValue(llUnsendMessage, "llUnsendMessage");
      // The unsent notice and the normal message body are switched as a pair, so exactly one of
      // them is visible.
      llUnsendMessage.setVisibility((message.getUnsent()) ? View.VISIBLE : View.GONE);
      View llMessage = binding.llMessage;
      Intrinsics.checkNotNullExpressionValue(llMessage, "llMessage");
      llMessage.setVisibility(!(message.getUnsent()) ? View.VISIBLE : View.GONE);
      // The reply card appears when a replied-to message exists, or when the original was deleted
      // or unsent. The author line inside it appears only when the message object itself is
      // present.
      boolean shouldShowIt = message.getReplyMessage() != null || message.getReplyDeleted() || message.getReplyUnsent();
      View cvReplyMessage = binding.cvReplyMessage;
      Intrinsics.checkNotNullExpressionValue(cvReplyMessage, "cvReplyMessage");
      cvReplyMessage.setVisibility(shouldShowIt ? View.VISIBLE : View.GONE);
      View llReplyMessageUserInfo = binding.llReplyMessageUserInfo;
      Intrinsics.checkNotNullExpressionValue(llReplyMessageUserInfo, "llReplyMessageUserInfo");
      llReplyMessageUserInfo.setVisibility((message.getReplyMessage() != null) ? View.VISIBLE : View.GONE);
      TextView tvReplyMessageUserInfo = binding.tvReplyMessageUserInfo;
      Activity activity = ((SentChatMessageHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity);
      Object[] args = new Object[1];
      DatingMessageInfo replyMessage = message.getReplyMessage();
      MyDatingUserProfile profile = ((SentChatMessageHolder) holder).getSettings().userProfile;
      // If the replied-to message's sender id equals the logged-in user's id, the label uses the
      // "myself" string; otherwise it uses that sender's name. If both ids are null, they also
      // count as equal.
      args[0] = Intrinsics.areEqual(replyMessage == null || replyMessage.getSender() == null ? null : replyMessage.getSender().getUserId(),
          profile == null ? null : profile.getUserId()) ? ((SentChatMessageHolder) holder).getActivity().getString(R.string.chatroom_myself) :
          (message.getReplyMessage() == null ? null
              : message.getReplyMessage().getSender() == null ? null : message.getReplyMessage().getSender().getName());
      tvReplyMessageUserInfo.setText(activity.getString(R.string.chatroom_your_reply_message, args));
      TextView tvReplyMessageContent = binding.tvReplyMessageContent;
      // Checked in order: deleted or unsent shows the "can not get original" text, a text reply
      // shows its body, an image reply shows the image label, and any other type leaves the text
      // empty.
      tvReplyMessageContent.setText((message.getReplyDeleted() || message.getReplyUnsent()) ?
          ((SentChatMessageHolder) holder).getActivity().getString(R.string.chatroom_can_not_get_original_message) :
          (message.getReplyMessage() != null && message.getReplyMessage().getType() == MessageType.Text.getValue()) ? message.getReplyMessage().getMessage() :
              (message.getReplyMessage() != null && message.getReplyMessage().getType() == MessageType.Image.getValue()) ? ((SentChatMessageHolder) holder).getActivity().getString(R.string.chatroom_reply_image) : null);
      CardView cvReplyMessage2 = binding.cvReplyMessage;
      Intrinsics.checkNotNullExpressionValue(cvReplyMessage2, "cvReplyMessage");
      // The listener is set again on every bind, so a recycled holder acts on the message it now
      // shows rather than an earlier one.
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, cvReplyMessage2, 0L, 0, false, new SendReplyAction((SentChatMessageHolder) holder, message), 7, null);
      List<String> medias = message.getMedias();
      boolean shouldShowText = message.getType() == MessageType.Text.getValue();
      // An image message with a null or empty media list shows neither the text area nor the image
      // area.
      boolean shouldShowImage = message.getType() == MessageType.Image.getValue() && (medias != null && !medias.isEmpty());
      // Data
      View cvTextArea = binding.cvTextArea;
      Intrinsics.checkNotNullExpressionValue(cvTextArea, "cvTextArea");
      cvTextArea.setVisibility(shouldShowText ? View.VISIBLE : View.GONE);
      // The text is set even when the text area is hidden, so a recycled view never keeps another
      // message's body.
      binding.tvMessageContent.setText(message.getMessage());
      // Image
      View cvImageArea = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea, "cvImageArea");
      cvImageArea.setVisibility(shouldShowImage ? View.VISIBLE : View.GONE);
      CardView cvImageArea2 = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea2, "cvImageArea");
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, cvImageArea2, 0L, 0, false, new ShowSecondaryTagsAction(medias, (SentChatMessageHolder) holder), 7, null);
      ImageView ivImages = binding.ivImages;
      Intrinsics.checkNotNullExpressionValue(ivImages, "ivImages");
      // Only the first media URL is drawn; it is null when the list is null or empty.
      ImageLoaderKt.loadUrl$default((ImageLoaderKt) holder, ivImages, medias == null ? null : CollectionsKt.firstOrNull(medias), 0, 0, 0, false, null, null, null, null, 510, null);
      // - Image Count
      View llImageCount = binding.llImageCount;
      Intrinsics.checkNotNullExpressionValue(llImageCount, "llImageCount");
      // The count badge needs at least two images. Example: 3 URLs show the badge with 3 filled
      // into message_prefix_images, while 1 URL hides it.
      llImageCount.setVisibility((medias != null && medias.size() > 1) ? View.VISIBLE : View.GONE);
      TextView tvImageCount = binding.tvImageCount;
      Activity activity2 = ((SentChatMessageHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity2);
      // The size is passed boxed, and null when the list is null; the format string receives it
      // either way.
      tvImageCount.setText(activity2.getString(R.string.message_prefix_images, (medias != null ? medias.size() : null)));
      // Footer
      binding.tvMessageTime.setText(message.getDisplayTime());
      binding.tvMessageDate.setText(message.getDisplayDate());
      TextView tvMessageDate = binding.tvMessageDate;
      Intrinsics.checkNotNullExpressionValue(tvMessageDate, "tvMessageDate");
      tvMessageDate.setVisibility(sameDate ? View.GONE : View.VISIBLE);
      // The auto-message type picks the paw icon: 1 and 4 load paw_1, 2 and 5 load paw_2, and 3
      // loads paw_3. Any other non-null value makes the view visible without loading a new
      // drawable into it.
      Number catPaw = message.getAutoMessageType();
      ImageView ivCatPaw = binding.ivCatPaw;
      Intrinsics.checkNotNullExpressionValue(ivCatPaw, "ivCatPaw");
      ivCatPaw.setVisibility(catPaw != null ? View.VISIBLE : View.GONE);
      if (catPaw != null) {
        switch (catPaw.intValue()) {
          case 1: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_1, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 2: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_2, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 3: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_3, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 4: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_1, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 5: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_2, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
        }
      }
      TextView tvReadMessage = binding.tvReadMessage;
      Intrinsics.checkNotNullExpressionValue(tvReadMessage, "tvReadMessage");
      boolean isRead;
      // The read marker is computed only when shouldShowPaywall() returns true; otherwise the
      // message is always shown as unread.
      if (((SentChatMessageHolder) holder).getSettings().shouldShowPaywall()) {
        DatingChatInfo chatInfo = ((SentChatMessageHolder) holder).chatViewModel.chatInfo;
        // chatInfo is a late-initialised property of the holder's view model, so binding before it
        // is set throws the uninitialised-property exception.
        if (chatInfo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("chatInfo");
          throw null;
        }
        Long readAt = chatInfo.getReadAt();
        // A missing read time counts as 0. Example: readAt 1000 and createdAt 900 gives read,
        // while readAt null with createdAt 900 gives unread.
        isRead = (readAt == null ? 0L : readAt.longValue()) >= message.getCreatedAt();
      } else {
        isRead = false;
      }
      tvReadMessage.setVisibility(isRead ? View.VISIBLE : View.GONE);
      TextView tvReadMessageProFeature = binding.tvReadMessageProFeature;
      Intrinsics.checkNotNullExpressionValue(tvReadMessageProFeature, "tvReadMessageProFeature");
      // This label is the exact opposite of the branch above: it shows only when the read marker
      // cannot be computed.
      tvReadMessageProFeature.setVisibility(((SentChatMessageHolder) holder).getSettings().shouldShowPaywall() ? View.GONE : View.VISIBLE);
      TextView tvReadMessageProFeature2 = binding.tvReadMessageProFeature;
      Intrinsics.checkNotNullExpressionValue(tvReadMessageProFeature2, "tvReadMessageProFeature");
      // Tapping the label runs RefreshAction on this holder.
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, tvReadMessageProFeature2, 0L, 0, false, new RefreshAction((SentChatMessageHolder) holder), 7, null);
      // setOnClicks
      CardView cvTextArea2 = binding.cvTextArea;
      Intrinsics.checkNotNullExpressionValue(cvTextArea2, "cvTextArea");
      ((SentChatMessageHolder) holder).setOnClickAction(cvTextArea2, new OpenMessageFullAction((SentChatMessageHolder) holder, message));
      CardView cvImageArea3 = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea3, "cvImageArea");
      ((SentChatMessageHolder) holder).setOnClickAction(cvImageArea3, new OpenMessageAltAction((SentChatMessageHolder) holder, message));
    } else if (holder instanceof ReceivedChatMessageHolder) {
      HolderDatingReceivedChatMessageBinding binding = ((ReceivedChatMessageHolder) holder).binding;
      View llUnsendMessage = binding.llUnsendMessage;
      Intrinsics.checkNotNullExpressionValue(llUnsendMessage, "llUnsendMessage");
      // Same unsent/body toggle as the sent layout.
      llUnsendMessage.setVisibility((message.getUnsent()) ? View.VISIBLE : View.GONE);
      View llMessage = binding.llMessage;
      Intrinsics.checkNotNullExpressionValue(llMessage, "llMessage");
      llMessage.setVisibility(!(message.getUnsent()) ? View.VISIBLE : View.GONE);
      TextView tvUnsendMessage = binding.tvUnsendMessage;
      Activity activity = ((ReceivedChatMessageHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity);
      // The sender's name goes into the unsent notice; it is null when the message has no sender.
      tvUnsendMessage.setText(activity.getString(R.string.chatroom_user_unsent_the_message, (message.getSender() == null ? null : message.getSender().getName())));
      // Sender
      View ivUserAvatar = binding.ivUserAvatar;
      Intrinsics.checkNotNullExpressionValue(ivUserAvatar, "ivUserAvatar");
      // The avatar is hidden when the neighbour has the same sender id, so a run of messages shows
      // a single picture.
      ivUserAvatar.setVisibility(sameSender ? View.GONE : View.VISIBLE);
      Collection<?> allMedias = message.getSender() == null ? null : DatingUserUtilsKt.getAllMedias(message.getSender());
      // With no sender, or a sender with no media, the placeholder drawable is loaded; otherwise
      // the sender's first photo is loaded.
      if (allMedias == null || allMedias.isEmpty()) {
        ImageView ivUserAvatar2 = binding.ivUserAvatar;
        Intrinsics.checkNotNullExpressionValue(ivUserAvatar2, "ivUserAvatar");
        ((ReceivedChatMessageHolder) holder).loadPlaceholder(ivUserAvatar2, R.drawable.icon_dating_avatar_placeholder);
      } else {
        ImageView ivUserAvatar3 = binding.ivUserAvatar;
        Intrinsics.checkNotNullExpressionValue(ivUserAvatar3, "ivUserAvatar");
        ((ReceivedChatMessageHolder) holder).loadAvatar(ivUserAvatar3, message.getSender() == null ? null : DatingUserUtilsKt.getFirstPhoto(message.getSender()));
      }
      ImageView ivUserAvatar2 = binding.ivUserAvatar;
      Intrinsics.checkNotNullExpressionValue(ivUserAvatar2, "ivUserAvatar");
      // The avatar click action gets both the message and the holder, so it can act on this
      // message's sender.
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, ivUserAvatar2, 0L, 0, false, new SendSenderAction(message, (ReceivedChatMessageHolder) holder), 7, null);
      // Content
      boolean shouldShowIt = message.getReplyMessage() != null || message.getReplyDeleted() || message.getReplyUnsent();
      View cvReplyMessage = binding.cvReplyMessage;
      Intrinsics.checkNotNullExpressionValue(cvReplyMessage, "cvReplyMessage");
      cvReplyMessage.setVisibility(shouldShowIt ? View.VISIBLE : View.GONE);
      View llReplyMessageUserInfo = binding.llReplyMessageUserInfo;
      Intrinsics.checkNotNullExpressionValue(llReplyMessageUserInfo, "llReplyMessageUserInfo");
      llReplyMessageUserInfo.setVisibility((message.getReplyMessage() != null) ? View.VISIBLE : View.GONE);
      TextView tvReplyMessageUserInfo = binding.tvReplyMessageUserInfo;
      Activity activity2 = ((ReceivedChatMessageHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity2);
      // Two arguments fill the reply label: the sender's name and a word for whose message was
      // answered.
      Object[] args = new Object[2];
      args[0] = (message.getSender() == null ? null : message.getSender().getName());
      DatingMessageInfo replyMessage = message.getReplyMessage();
      // The current profile is read from the holder's store each bind, so a change of profile
      // takes effect on the next bind.
      MyDatingUserProfile profile = ((ReceivedChatMessageHolder) holder).datingStore.getValue().userProfile;
      // If the replied-to message belongs to the logged-in user, the second argument is the "you"
      // string; in every other case, including no reply at all, it is the "myself" string.
      args[1] = Intrinsics.areEqual(replyMessage == null || replyMessage.getSender() == null ? null : replyMessage.getSender().getUserId(),
          profile == null ? null : profile.getUserId()) ? ((ReceivedChatMessageHolder) holder).getActivity().getString(R.string.chatroom_you) :
          ((ReceivedChatMessageHolder) holder).getActivity().getString(R.string.chatroom_myself);

      tvReplyMessageUserInfo.setText(activity2.getString(R.string.chatroom_user_reply_message, args));
      TextView tvReplyMessageContent = binding.tvReplyMessageContent;
      // Same content priority as the sent layout: deleted or unsent, then text, then image, else
      // empty.
      tvReplyMessageContent.setText((message.getReplyDeleted() || message.getReplyUnsent()) ?
          ((ReceivedChatMessageHolder) holder).getActivity().getString(R.string.chatroom_can_not_get_original_message) :
          (message.getReplyMessage() != null && message.getReplyMessage().getType() == MessageType.Text.getValue()) ? message.getReplyMessage().getMessage() :
              (message.getReplyMessage() != null && message.getReplyMessage().getType() == MessageType.Image.getValue()) ? ((ReceivedChatMessageHolder) holder).getActivity().getString(R.string.chatroom_reply_image) : null);
      CardView cvReplyMessage2 = binding.cvReplyMessage;
      Intrinsics.checkNotNullExpressionValue(cvReplyMessage2, "cvReplyMessage");
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, cvReplyMessage2, 0L, 0, false, new ReplyMessageAction((ReceivedChatMessageHolder) holder, message), 7, null);
      List<String> medias = message.getMedias();
      boolean shouldShowText = message.getType() == MessageType.Text.getValue();
      boolean shouldShowImage = message.getType() == MessageType.Image.getValue() && (medias != null && !medias.isEmpty());
      // Data
      View cvTextArea = binding.cvTextArea;
      Intrinsics.checkNotNullExpressionValue(cvTextArea, "cvTextArea");
      cvTextArea.setVisibility(shouldShowText ? View.VISIBLE : View.GONE);
      binding.tvMessageContent.setText(message.getMessage());
      // Image
      View cvImageArea = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea, "cvImageArea");
      cvImageArea.setVisibility(shouldShowImage ? View.VISIBLE : View.GONE);
      CardView cvImageArea2 = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea2, "cvImageArea");
      // The received layout uses ShowTagsAction here where the sent layout uses
      // ShowSecondaryTagsAction, both given the full media list.
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, cvImageArea2, 0L, 0, false, new ShowTagsAction(medias, (ReceivedChatMessageHolder) holder), 7, null);
      ImageView ivImages = binding.ivImages;
      Intrinsics.checkNotNullExpressionValue(ivImages, "ivImages");
      ImageLoaderKt.loadUrl$default((ImageLoaderKt) holder, ivImages, medias == null ? null : CollectionsKt.firstOrNull(medias), 0, 0, 0, false, null, null, null, null, 510, null);
      // - Image Count
      View llImageCount = binding.llImageCount;
      Intrinsics.checkNotNullExpressionValue(llImageCount, "llImageCount");
      llImageCount.setVisibility((medias != null && medias.size() > 1) ? View.VISIBLE : View.GONE);
      TextView tvImageCount = binding.tvImageCount;
      Activity activity4 = ((ReceivedChatMessageHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity4);
      Object[] args2 = new Object[1];
      // Boxed size, or null when the list is null, as the single format argument.
      args2[0] = medias == null ? null : medias.size();
      int imagesRes = R.string.message_prefix_images;

      tvImageCount.setText(activity4.getString(imagesRes, args2));
      // Footer
      binding.tvMessageTime.setText(message.getDisplayTime());
      binding.tvMessageDate.setText(message.getDisplayDate());
      TextView tvMessageDate = binding.tvMessageDate;
      Intrinsics.checkNotNullExpressionValue(tvMessageDate, "tvMessageDate");
      tvMessageDate.setVisibility(sameDate ? View.GONE : View.VISIBLE);
      // Same paw mapping as the sent layout: 1 and 4 load paw_1, 2 and 5 load paw_2, and 3 loads
      // paw_3.
      Number catPaw = message.getAutoMessageType();
      ImageView ivCatPaw = binding.ivCatPaw;
      Intrinsics.checkNotNullExpressionValue(ivCatPaw, "ivCatPaw");
      ivCatPaw.setVisibility((catPaw != null) ? View.VISIBLE : View.GONE);
      if (catPaw != null) {
        switch (catPaw.intValue()) {
          case 1: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_1, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 2: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_2, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 3: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_3, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 4: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_1, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
          case 5: {
            ImageView ivCatPaw2 = binding.ivCatPaw;
            Intrinsics.checkNotNullExpressionValue(ivCatPaw2, "ivCatPaw");
            ImageLoaderKt.loadRes$default((ImageLoaderKt) holder, ivCatPaw2, R.drawable.icon_cat_paw_2, 0, 0, 0, false, null, null, null, null, 510, null);
            break;
          }
        }
      }
      // setOnClicks
      CardView cvTextArea2 = binding.cvTextArea;
      Intrinsics.checkNotNullExpressionValue(cvTextArea2, "cvTextArea");
      ((ReceivedChatMessageHolder) holder).setOnClickAction(cvTextArea2, new OpenMessageAction((ReceivedChatMessageHolder) holder, message));
      CardView cvImageArea3 = binding.cvImageArea;
      Intrinsics.checkNotNullExpressionValue(cvImageArea3, "cvImageArea");
      ((ReceivedChatMessageHolder) holder).setOnClickAction(cvImageArea3, new OpenMessageDetailAction((ReceivedChatMessageHolder) holder, message));
    } else if (holder instanceof ChatQuestionHolder) {
      // Question cards carry a question object with two choices and the answers given so far;
      // every read below allows the question to be null.
      ChatQuestion question = message.getQuestion();
      String messageId = message.getMessageId();
      // The message id is captured for the answer actions, so a choice is linked to this question
      // message.
      List<ChatQuestion.Answer> answers = question == null ? null : question.getAnswers();

      HolderDatingChatQuestionBinding binding = ((ChatQuestionHolder) holder).binding;
      binding.tvMessageDate.setText(message.getDisplayDate());
      TextView tvMessageDate = binding.tvMessageDate;
      Intrinsics.checkNotNullExpressionValue(tvMessageDate, "tvMessageDate");
      tvMessageDate.setVisibility(sameDate ? View.GONE : View.VISIBLE);
      binding.tvQuestionContent.setText(question == null ? null : question.getQuestion());
      binding.tvFirstChoice.setText(question == null ? null : question.getChoices() == null ? null : question.getChoices().getFirst());
      binding.tvSecondChoice.setText(question == null ? null : question.getChoices() == null ? null : question.getChoices().getSecond());
      // Reset
      View ivFirstMyAvatar = binding.ivFirstMyAvatar;
      Intrinsics.checkNotNullExpressionValue(ivFirstMyAvatar, "ivFirstMyAvatar");
      ivFirstMyAvatar.setVisibility(View.GONE);
      View ivSecondMyAvatar = binding.ivSecondMyAvatar;
      Intrinsics.checkNotNullExpressionValue(ivSecondMyAvatar, "ivSecondMyAvatar");
      ivSecondMyAvatar.setVisibility(View.GONE);
      View ivFirstUserAvatar = binding.ivFirstUserAvatar;
      Intrinsics.checkNotNullExpressionValue(ivFirstUserAvatar, "ivFirstUserAvatar");
      ivFirstUserAvatar.setVisibility(View.GONE);
      View ivSecondUserAvatar = binding.ivSecondUserAvatar;
      Intrinsics.checkNotNullExpressionValue(ivSecondUserAvatar, "ivSecondUserAvatar");
      ivSecondUserAvatar.setVisibility(View.GONE);
      ChatQuestion.Answer mine = null;
      ChatQuestion.Answer other = null;
      if (answers != null) {
        // mine is the first answer whose user id equals the logged-in user's id. The profile is
        // read from the store on each pass, and each answer's user is assumed non-null.
        for (Object item : answers) {
          MyDatingUserProfile profile = ((ChatQuestionHolder) holder).datingStore.getValue().userProfile;
          if (Intrinsics.areEqual(((ChatQuestion.Answer) item).getUser().getUserId(), profile == null ? null : profile.getUserId())) {
            mine = (ChatQuestion.Answer) item;
            break;
          }
        }
      }
      if (answers != null) {
        // other is the first answer not written by the logged-in user; with only own answers, or
        // an empty list, it stays null.
        List<ChatQuestion.Answer> destination = new ArrayList<ChatQuestion.Answer>();
        for (Object item : answers) {
          MyDatingUserProfile profile = ((ChatQuestionHolder) holder).datingStore.getValue().userProfile;
          if ((!Intrinsics.areEqual(((ChatQuestion.Answer) item).getUser().getUserId(), (profile == null ? null : profile.getUserId())))) {
            destination.add((ChatQuestion.Answer) item);
          }
        }
        other = CollectionsKt.firstOrNull(destination);
      }
      // Buttons: OnClicks
      LinearLayout llFirstChoice = binding.llFirstChoice;
      Intrinsics.checkNotNullExpressionValue(llFirstChoice, "llFirstChoice");
      // Both choice buttons get the user's own answer (possibly null) and the message id, so the
      // action can tell whether the user already answered.
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, llFirstChoice, 0L, 0, false, new AnswerOneAction(mine, (ChatQuestionHolder) holder, messageId), 7, null);
      LinearLayout llSecondChoice = binding.llSecondChoice;
      Intrinsics.checkNotNullExpressionValue(llSecondChoice, "llSecondChoice");
      ImageLoaderKt.onClick$default((ImageLoaderKt) holder, llSecondChoice, 0L, 0, false, new AnswerTwoAction(mine, (ChatQuestionHolder) holder, messageId), 7, null);
      // Answerer
      boolean isFirstAnswer = Intrinsics.areEqual(mine == null ? null : mine.getAnswer(), "1");
      boolean isSecondAnswer = Intrinsics.areEqual(mine == null ? null : mine.getAnswer(), "2");

      if (isFirstAnswer) {
        ImageView ivFirstMyAvatar2 = binding.ivFirstMyAvatar;
        Intrinsics.checkNotNullExpressionValue(ivFirstMyAvatar2, "ivFirstMyAvatar");
        ((ChatQuestionHolder) holder).loadAvatar(ivFirstMyAvatar2, CollectionsKt.firstOrNull(mine.getUser().getAllMedias()));
        View ivFirstMyAvatar3 = binding.ivFirstMyAvatar;
        Intrinsics.checkNotNullExpressionValue(ivFirstMyAvatar3, "ivFirstMyAvatar");
        ivFirstMyAvatar3.setVisibility(View.VISIBLE);
      } else if (isSecondAnswer) {
        ImageView ivSecondMyAvatar2 = binding.ivSecondMyAvatar;
        Intrinsics.checkNotNullExpressionValue(ivSecondMyAvatar2, "ivSecondMyAvatar");
        ((ChatQuestionHolder) holder).loadAvatar(ivSecondMyAvatar2, CollectionsKt.firstOrNull(mine.getUser().getAllMedias()));
        View ivSecondMyAvatar3 = binding.ivSecondMyAvatar;
        Intrinsics.checkNotNullExpressionValue(ivSecondMyAvatar3, "ivSecondMyAvatar");
        ivSecondMyAvatar3.setVisibility(View.VISIBLE);
      }
      // Result
      Integer descriptionRes = null;
      // Four cases cover every combination, so one description is always chosen: no answers gives
      // 1, only the user's gives 2, only the other's gives 3, and both give 4 when they match and
      // 5 when they differ.
      if (!(mine != null || other != null)) {
        descriptionRes = R.string.chatroom_question_description_1;
      } else if (!(mine == null || other != null)) {
        descriptionRes = R.string.chatroom_question_description_2;
      } else if (!(mine != null || other == null)) {
        descriptionRes = R.string.chatroom_question_description_3;
      } else if (!(mine == null || other == null)) {
        if (Intrinsics.areEqual(mine.getAnswer(), other.getAnswer())) {
          descriptionRes = R.string.chatroom_question_description_4;
        } else {
          descriptionRes = R.string.chatroom_question_description_5;
        }
      }
      // Because the chain above always sets a value, this check never skips setting the text.
      if (descriptionRes != null) {
        TextView tvQuestionResult = binding.tvQuestionResult;
        Activity activity6 = ((ChatQuestionHolder) holder).getActivity();
        Intrinsics.checkNotNull(activity6);
        tvQuestionResult.setText(activity6.getString(descriptionRes.intValue()));
      }
      // Others
      if (mine != null) {
        boolean isFirstOthers = Intrinsics.areEqual(other == null ? null : other.getAnswer(), "1");
        boolean isSecondOthers = Intrinsics.areEqual(other == null ? null : other.getAnswer(), "2");
        if (isFirstOthers) {
          isFirstAnswer = isFirstOthers;
          ImageView ivFirstUserAvatar2 = binding.ivFirstUserAvatar;
          Intrinsics.checkNotNullExpressionValue(ivFirstUserAvatar2, "ivFirstUserAvatar");
          ((ChatQuestionHolder) holder).loadAvatar(ivFirstUserAvatar2, CollectionsKt.firstOrNull(other.getUser().getAllMedias()));
          View ivFirstUserAvatar3 = binding.ivFirstUserAvatar;
          Intrinsics.checkNotNullExpressionValue(ivFirstUserAvatar3, "ivFirstUserAvatar");
          ivFirstUserAvatar3.setVisibility(View.VISIBLE);
        } else if (isSecondOthers) {
          isSecondAnswer = isSecondOthers;
          ImageView ivSecondUserAvatar2 = binding.ivSecondUserAvatar;
          Intrinsics.checkNotNullExpressionValue(ivSecondUserAvatar2, "ivSecondUserAvatar");
          ((ChatQuestionHolder) holder).loadAvatar(ivSecondUserAvatar2, CollectionsKt.firstOrNull(other.getUser().getAllMedias()));
          View ivSecondUserAvatar3 = binding.ivSecondUserAvatar;
          Intrinsics.checkNotNullExpressionValue(ivSecondUserAvatar3, "ivSecondUserAvatar");
          ivSecondUserAvatar3.setVisibility(View.VISIBLE);
        }
      }
      // Colors
      LinearLayout llFirstChoice2 = binding.llFirstChoice;
      ColorStateList firstTint;
      if (isFirstAnswer) {
        Activity activity7 = ((ChatQuestionHolder) holder).getActivity();
        Intrinsics.checkNotNull(activity7);
        firstTint = ColorStateList.valueOf(activity7.getColor(R.color.color_2e6cb7));
      } else {
        firstTint = null;
      }
      // Passing null removes any tint left from an earlier bind.
      llFirstChoice2.setBackgroundTintList(firstTint);
      TextView tvFirstChoice = binding.tvFirstChoice;
      Activity activity8 = ((ChatQuestionHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity8);
      tvFirstChoice.setTextColor(activity8.getColor(isFirstAnswer ? android.R.color.white : R.color.color_2e6cb7));
      LinearLayout llSecondChoice2 = binding.llSecondChoice;
      ColorStateList secondTint;
      if (isSecondAnswer) {
        Activity activity9 = ((ChatQuestionHolder) holder).getActivity();
        Intrinsics.checkNotNull(activity9);
        secondTint = ColorStateList.valueOf(activity9.getColor(R.color.color_ff9900));
      } else {
        secondTint = null;
      }
      llSecondChoice2.setBackgroundTintList(secondTint);
      TextView tvSecondChoice = binding.tvSecondChoice;
      Activity activity10 = ((ChatQuestionHolder) holder).getActivity();
      Intrinsics.checkNotNull(activity10);
      // The second choice uses its own colour pair, mirroring the first.
      tvSecondChoice.setTextColor(activity10.getColor(isSecondAnswer ? android.R.color.white : R.color.color_ff9900));
    }
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original Throwable is thrown unchanged. The
    // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Paging calls these to decide whether an item moved, stayed, or needs rebinding.
   */
  public static final class DiffCallback extends DiffUtil.ItemCallback<DatingMessageInfo> {
    @Override
    public boolean areContentsTheSame(DatingMessageInfo oldItem, DatingMessageInfo newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Uses the model's own equals, null-safe. When it returns true the holder is not rebound, so
      // any field shown on screen must take part in that equals for its changes to appear.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(DatingMessageInfo oldItem, DatingMessageInfo newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Two snapshots refer to the same message when their ids match, so an edited or unsent
      // message is updated in place rather than removed and inserted.
      return Intrinsics.areEqual(oldItem.getMessageId(), newItem.getMessageId());
    }
  }
}
