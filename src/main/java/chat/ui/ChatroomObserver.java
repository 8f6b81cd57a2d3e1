/*
 * Serves a chatroom activity as both an image loader for the full-screen image viewer and a chat
 * state observer. Image requests go straight to the activity's image loader. For state updates,
 * mode 0 leaves the chatroom on success, while any other mode reloads the message list. Both modes
 * toast the error message and ignore loading.
 */
package chat.ui;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity;

import state.ChatState;

import com.stfalcon.imageviewer.loader.ImageLoader;

import app.util.ToastUtils;

public final class ChatroomObserver implements Observer, ImageLoader<String> {
    public final DatingChatroomActivity activity;
    public final int mode;

    public ChatroomObserver(DatingChatroomActivity datingChatroomActivity, int i) {
        this.mode = i;
        this.activity = datingChatroomActivity;
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        DatingChatroomActivity datingChatroomActivity = this.activity;
        int defaultFlag = DatingChatroomActivity.DEFAULT_FLAG;
        datingChatroomActivity.getImageLoader().load(url, imageView);
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                DatingChatroomActivity datingChatroomActivity = this.activity;
                ChatState chatState = (ChatState) obj;
                int defaultFlag = DatingChatroomActivity.DEFAULT_FLAG;
                if (chatState instanceof ChatState.Loading) {
                    return;
                }
                if (chatState instanceof ChatState.Success) {
                    // Success here closes the screen through the activity's back-press action
                    // rather than refreshing it.
                    datingChatroomActivity.onBackPressedAction();
                    return;
                }
                // Errors keep the user on the screen with a toast.
                if (chatState instanceof ChatState.Error) {
                    ToastUtils.showToast(datingChatroomActivity, ((ChatState.Error) chatState).message);
                    return;
                }
                return;
            // Mode 1 and any other non-zero value share this branch.
            default:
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
        }
    }
}
