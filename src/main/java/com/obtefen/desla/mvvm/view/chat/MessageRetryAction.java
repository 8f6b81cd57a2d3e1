/*
 * A no-argument Kotlin function object, bound to one chat activity and one message, that passes
 * the message id to the chat view model's deleteMessage when invoked.
 */
package com.obtefen.desla.mvvm.view.chat;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import java.util.Objects;

import app.dating3.DatingChatViewModel2;
import app.dating3.DatingChatViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MessageRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final DatingChatroomActivity activity;
    /**
     * Message whose id is read only when invoke runs.
     */
    public final DatingMessageInfo info;

    public MessageRetryAction(DatingChatroomActivity datingChatroomActivity, DatingMessageInfo datingMessageInfo) {
        super(0);
        this.activity = datingChatroomActivity;
        this.info = datingMessageInfo;
    }

    @Override
    public Unit invoke() {
        DatingChatroomActivity datingChatroomActivity = this.activity;
        // Reads a static field of the activity; the value is unused.
        int flag = DatingChatroomActivity.DEFAULT_FLAG;
        DatingChatViewModel chatViewModel = datingChatroomActivity.getChatViewModel();
        String messageId = this.info.getMessageId();
        // Both checks run before deleteMessage, so a null view model or a null message id throws
        // NullPointerException and nothing is deleted.
        Objects.requireNonNull(chatViewModel);
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        chatViewModel.deleteMessage(messageId);
        return Unit.INSTANCE;
    }
}
