/*
 * Handles two kinds of chatroom input: the result of an image picker, which becomes the selected
 * image in the chat image adapter, and chat state updates. The mode given at construction picks
 * the reaction to state updates. Mode 0 reloads the message list, clears the pending reply and may
 * show a promotion or the premium screen, while every other mode only reloads the list. In both
 * modes an error shows its message as a toast.
 */
package chat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity;

import kotlin.collections.CollectionsKt;

import state.ChatState;

import kotlin.jvm.functions.Function1;

import app.ui.adapter.ChatImageAdapter;

import kotlin.jvm.internal.Intrinsics;

import core.ui.BaseDialogFragment;

import navigation.DatingNavigator;

import app.util.ToastUtils;

import dating.DatingStore;

import random.RandomBase;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves both as a LiveData observer and as an activity result callback; mode only
 * matters for onChanged.
 */
public final class ChatroomEventObserver implements Observer, ActivityResultCallback<ActivityResult> {
    public final DatingChatroomActivity activity;
    public final int mode;

    public ChatroomEventObserver(DatingChatroomActivity datingChatroomActivity, int i) {
        this.mode = i;
        this.activity = datingChatroomActivity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        DatingChatroomActivity datingChatroomActivity = this.activity;
        int defaultFlag = DatingChatroomActivity.DEFAULT_FLAG;
        // A cancelled pick changes nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Every returned URI is collected before trimming, so the first picked image wins
            // whatever the picker returned.
            ArrayList arrayList = new ArrayList();
            Intent intent = activityResult.getData();
            Uri data = intent == null ? null : intent.getData();
            Intent intent2 = activityResult.getData();
            ClipData clipData = intent2 == null ? null : intent2.getClipData();
            // A single picked image arrives as data, multiple ones as clip data
            if (data != null) {
                arrayList.add(data);
            } else if (clipData != null) {
                // The loop runs only when itemCount is positive, and items are read in order from
                // index 0.
                int itemCount = clipData.getItemCount();
                if (itemCount > 0) {
                    int i = 0;
                    do {
                        int i2 = i + 1;
                        Uri uri = clipData.getItemAt(i).getUri();
                        arrayList.add(uri);
                        i = i2;
                    } while (i < itemCount);
                }
            }
            ChatImageAdapter chatImageAdapter = datingChatroomActivity.chatImageAdapter;
            if (chatImageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatImageAdapter");
                throw null;
            }
            // Only the first URI is kept: picking three images leaves a one-item list. A result
            // with neither data nor clip data leaves an empty list, which clears the selection.
            List images = CollectionsKt.take(arrayList, 1);
            chatImageAdapter.imageUris = images;
            // The optional listener receives the same trimmed list that the adapter now shows, and
            // is skipped when unset.
            Function1 changeListener = chatImageAdapter.changeListener;
            if (changeListener != null) {
                changeListener.invoke(images);
            }
            chatImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = 0;
        switch (this.mode) {
            case 0:
                DatingChatroomActivity datingChatroomActivity = this.activity;
                ChatState chatState = (ChatState) obj;
                int defaultFlag = DatingChatroomActivity.DEFAULT_FLAG;
                if (chatState instanceof ChatState.Loading) {
                    return;
                }
                // After success the list reloads and the reply preview is cleared by setting
                // replyMessage to null.
                if (chatState instanceof ChatState.Success) {
                    datingChatroomActivity.refreshPagingData();
                    datingChatroomActivity.getChatViewModel().replyMessage.setValue(null);
                    // Promotions run only when the store reports no paywall to show.
                    if (!datingChatroomActivity.getDatingStore().shouldShowPaywall()) {
                        // One draw decides. Below 10 shows the fullscreen promotion dialog, 10 to
                        // 20 opens the premium screen, and anything higher does nothing; for
                        // example, 15 opens premium and 50 does nothing.
                        int nextIntRange = RandomBase.Default.nextIntRange(0, 100);
                        if (nextIntRange < 10) {
                            BaseDialogFragment baseDialogFragment = datingChatroomActivity.fullscreenPromotionDialog;
                            if (baseDialogFragment != null) {
                                baseDialogFragment.showDialog();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fullscreenPromotionDialog");
                                throw null;
                            }
                        }
                        // Here i acts as a flag and stays 0 unless the draw falls in the 10 to 20
                        // band.
                        if (10 <= nextIntRange && nextIntRange < 21) {
                            i = 1;
                        }
                        if (i != 0) {
                            DatingNavigator.openPremium(datingChatroomActivity);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (chatState instanceof ChatState.Error) {
                    ToastUtils.showToast(datingChatroomActivity, ((ChatState.Error) chatState).message);
                    return;
                } else {
                    return;
                }
            // Any mode other than 0 only reloads on success and toasts on error.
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
                } else if (chatState2 instanceof ChatState.Error) {
                    ToastUtils.showToast(datingChatroomActivity2, ((ChatState.Error) chatState2).message);
                    return;
                } else {
                    return;
                }
        }
    }
}
