/*
 * Opens a sticker's link when invoked as a no-argument callback, using the activity that hosts the
 * sticker view.
 */
package chat.ui;

import kotlin.Unit;

import com.torletia.base.mvvm.model.data.chat.StickerData;
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView;

import app.share.ShareHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.base.BaseActivity;

public final class StickerClickAction extends Lambda implements Function0 {
    public final DatingChatStickerView stickerView;
    public final StickerData stickerData;

    public StickerClickAction(DatingChatStickerView datingChatStickerView, StickerData stickerData) {
        super(0);
        this.stickerView = datingChatStickerView;
        this.stickerData = stickerData;
    }

    @Override
    public Object invoke() {
        // checkNotNull makes the call fail with a NullPointerException if the view has no base
        // activity, before any link is opened.
        BaseActivity baseActivity = this.stickerView.getBaseActivity();
        Intrinsics.checkNotNull(baseActivity);
        ShareHelper.openLink(baseActivity, this.stickerData.getLineUrl());
        // Unit is returned to meet the Function0 contract.
        return Unit.INSTANCE;
    }
}
