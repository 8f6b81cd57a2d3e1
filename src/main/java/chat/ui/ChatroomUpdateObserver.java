/*
 * Applies chatroom updates to the activity's views, choosing the reaction by the mode given at
 * construction. Mode 0 takes the loaded chat info and stores it on the view model. When the
 * partner differs, it rebuilds the message list with a fresh paging adapter plus a header adapter
 * before refreshing it, and an error there closes the chatroom. Mode 1 reloads the message list
 * after a successful action. Any other mode treats the value as the message being replied to and
 * fills or hides the reply preview bar.
 */
package chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.databinding.ActivityDatingChatroomBinding;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity;
import com.obtefen.spacexl.R;



import state.ChatState;

import navigation.ChatUtils;

import app.dating3.DatingChatViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;

import app.dating.adapter.DatingChatHeaderAdapter;

import app.dating.adapter2.DatingChatAdapter;

import job.MessageType;

import dating2.DatingUserUtilsKt;

public final class ChatroomUpdateObserver implements Observer {
    public final DatingChatroomActivity activity;
    public final int mode;

    public ChatroomUpdateObserver(DatingChatroomActivity datingChatroomActivity, int i) {
        this.mode = i;
        this.activity = datingChatroomActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                DatingChatroomActivity datingChatroomActivity = this.activity;
                ChatState chatState = (ChatState) obj;
                int defaultFlag = DatingChatroomActivity.DEFAULT_FLAG;
                if (chatState instanceof ChatState.Loading) {
                    return;
                }
                // Loading is ignored; an error toasts its message and then closes the activity.
                if (!(chatState instanceof ChatState.Success)) {
                    if (chatState instanceof ChatState.Error) {
                        ToastUtils.showToast(datingChatroomActivity, ((ChatState.Error) chatState).message);
                        ChatUtils.closeActivity(datingChatroomActivity);
                        return;
                    }
                    return;
                }
                DatingChatInfo datingChatInfo = (DatingChatInfo) ((ChatState.Success) chatState).data;
                // chatInfo is replaced on every success, even when the partner is unchanged.
                datingChatroomActivity.getChatViewModel().chatInfo = datingChatInfo;
                // Rebuild the adapters only when the chat partner changed
                if (!Intrinsics.areEqual(datingChatInfo.getUser(), datingChatroomActivity.getChatViewModel().userProfile)) {
                    // Storing the new profile first makes the next success with the same user skip
                    // this rebuild.
                    datingChatroomActivity.getChatViewModel().userProfile = datingChatInfo.getUser();
                    DatingChatViewModel chatViewModel = datingChatroomActivity.getChatViewModel();
                    // Both adapters are created anew, so message rows from the previous partner do
                    // not carry over.
                    datingChatroomActivity.chatMessagePagingAdapter = new DatingChatAdapter(chatViewModel, datingChatroomActivity);
                    datingChatroomActivity.chatMessageAdapterHolder = new DatingChatHeaderAdapter(datingChatInfo);
                    ActivityDatingChatroomBinding binding = datingChatroomActivity.getBinding();
                    binding.tvUserName.setText(datingChatInfo.getUser().getName());
                    ImageView imageView = binding.ivUserAvatar;
                    // The header avatar uses the user's first photo as chosen by getFirstPhoto.
                    String firstPhoto = DatingUserUtilsKt.getFirstPhoto(datingChatInfo.getUser());
                    datingChatroomActivity.getImageLoader().load(firstPhoto, imageView);
                    RecyclerView recyclerView = binding.rvChatMessages;
                    // Order in the array sets order in the list: message rows come first, header
                    // rows after them.
                    RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
                    DatingChatAdapter datingChatAdapter = datingChatroomActivity.chatMessagePagingAdapter;
                    if (datingChatAdapter != null) {
                        adapters[0] = datingChatAdapter;
                        DatingChatHeaderAdapter datingChatHeaderAdapter = datingChatroomActivity.chatMessageAdapterHolder;
                        if (datingChatHeaderAdapter != null) {
                            adapters[1] = datingChatHeaderAdapter;
                            recyclerView.setAdapter(new ConcatAdapter(adapters));
                            // Message collection starts only after the new ConcatAdapter is
                            // attached to the RecyclerView.
                            datingChatroomActivity.collectChatMessages();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("datingChatHeaderAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("chatMessagePagingAdapter");
                        throw null;
                    }
                }
                // This is reached on every success, rebuilt or not. If no adapter was ever
                // assigned, it throws UninitializedPropertyAccessException.
                RecyclerView.Adapter pagingAdapter = datingChatroomActivity.chatMessagePagingAdapter;
                if (pagingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatMessagePagingAdapter");
                    throw null;
                }
                pagingAdapter.notifyDataSetChanged();
                return;
            // Mode 1 reacts only to Success and Error; other states do nothing.
            case 1:
                DatingChatroomActivity datingChatroomActivity2 = this.activity;
                ChatState chatState2 = (ChatState) obj;
                int defaultFlag2 = DatingChatroomActivity.DEFAULT_FLAG;
                if (chatState2 instanceof ChatState.Loading) {
                    return;
                }
                if (chatState2 instanceof ChatState.Success) {
                    datingChatroomActivity2.refreshPagingData();
                    return;
                }
                if (chatState2 instanceof ChatState.Error) {
                    ToastUtils.showToast(datingChatroomActivity2, ((ChatState.Error) chatState2).message);
                    return;
                }
                return;
            // The value may be null, meaning no reply is pending, which hides the bar.
            default:
                DatingChatroomActivity datingChatroomActivity3 = this.activity;
                DatingMessageInfo datingMessageInfo = (DatingMessageInfo) obj;
                int defaultFlag3 = DatingChatroomActivity.DEFAULT_FLAG;
                ActivityDatingChatroomBinding binding2 = datingChatroomActivity3.getBinding();
                if (datingMessageInfo != null) {
                    z = true;
                }
                View replyLayout = binding2.llReplyMessage;
                // A non-null message shows the bar, and null sets it to GONE.
                replyLayout.setVisibility(z ^ true ? View.GONE : View.VISIBLE);
                String senderName;
                DatingUserProfile sender;
                // Sender name is null when either the message or its sender is missing, which
                // empties the name view.
                if (datingMessageInfo != null && (sender = datingMessageInfo.getSender()) != null) {
                    senderName = sender.getName();
                } else {
                    senderName = null;
                }
                binding2.tvReplyUserName.setText(senderName);
                TextView textView = binding2.tvReplyMessageContent;
                // Preview text depends on type. A text message shows its content, an image message
                // shows a fixed string resource, and any other or missing type sets null, leaving
                // the content view empty.
                Integer type = datingMessageInfo == null ? null : datingMessageInfo.getType();
                String replyText = null;
                int value = MessageType.Text.getValue();
                // Type is boxed, so the null check comes before comparing intValue with the enum's
                // value.
                if (type != null && type.intValue() == value) {
                    replyText = datingMessageInfo.getMessage();
                } else {
                    int value2 = MessageType.Image.getValue();
                    if (type != null && type.intValue() == value2) {
                        replyText = datingChatroomActivity3.getString(R.string.chatroom_reply_image);
                    }
                }
                textView.setText(replyText);
                return;
        }
    }
}
