/*
 * Keeps a chat list fragment's loading dialog and data in step with a chat state stream and with
 * pull-to-refresh gestures. State updates show the dialog while loading and dismiss it on success
 * or error. Success and each refresh gesture both call the fragment's refreshData.
 */
package chat.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import state.ChatState;

import kotlin.jvm.internal.Intrinsics;

import core.ui.BaseDialogFragment;

public final class ChatRefreshObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final DatingChatListFragment chatFragment;

    public ChatRefreshObserver(DatingChatListFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onChanged(Object obj) {
        DatingChatListFragment chatFragment = this.chatFragment;
        ChatState chatState = (ChatState) obj;
        int defaultFlag = DatingChatListFragment.DEFAULT_FLAG;
        // The fragment's loadingDialog must be set before the first state arrives. If it is not,
        // the access throws UninitializedPropertyAccessException instead of showing anything.
        if (chatState instanceof ChatState.Loading) {
            BaseDialogFragment loadingDialog = chatFragment.loadingDialog;
            if (loadingDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            loadingDialog.showDialog();
        } else if (chatState instanceof ChatState.Success) {
            BaseDialogFragment loadingDialog = chatFragment.loadingDialog;
            if (loadingDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            loadingDialog.dismissDialog();
            chatFragment.refreshData();
        } else if (chatState instanceof ChatState.Error) {
            BaseDialogFragment loadingDialog = chatFragment.loadingDialog;
            if (loadingDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRefresh() {
        DatingChatListFragment chatFragment = this.chatFragment;
        int defaultFlag = DatingChatListFragment.DEFAULT_FLAG;
        chatFragment.refreshData();
    }
}
