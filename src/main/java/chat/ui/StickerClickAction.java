package chat.ui;

import ci.Unit;

import com.torletia.base.mvvm.model.data.chat.StickerData;
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView;

import de.ShareHelper;

import mi.Function0;

import ni.Intrinsics;
import ni.Lambda;

import app.ui.base.BaseActivity;

/**
 * Click action for a sticker that opens the sticker's link in the hosting activity.
 */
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
        ShareHelper.ShareHelperCompanion shareHelperCompanion = ShareHelper.companion;
        BaseActivity baseActivity = this.stickerView.getBaseActivity();
        // The view must be attached to a BaseActivity when clicked; otherwise this throws rather
        // than opening the link.
        Intrinsics.checkNotNull(baseActivity);
        shareHelperCompanion.openLink(baseActivity, this.stickerData.getLineUrl());
        return Unit.INSTANCE;
    }
}
