/*
 * RecyclerView adapter that serves two unrelated lists, chosen by which constructor built it. kind
 * 0 holds StickerData2 stickers bound to StickerViewHolder. kind 1 holds FrameStyle card frames
 * bound to DatingCardFrameHolder. The single listener field is cast to StickerListener or
 * DatingCardListener by kind when holders are created. items is cast to the matching element type
 * when binding. setItems swaps the whole list and redraws every row, so items must hold only the
 * type that matches kind, or binding throws ClassCastException.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import holders.StickerClickAction;
import holders.StickerViewHolder;

import com.torletia.core.databinding.HolderStickerItemBinding;
import com.obtefen.desla.databinding.HolderDatingCardFrameBinding;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;

import app.dating.adapter.DatingCardListener;

import app.dating2.DatingCardFrameHolder;
import app.dating2.SelectItemAction;

import app.notify.FrameStyle;

import core.ui.ImageLoaderKt;

import kotlin.collections.EmptyList;

import job.StickerData2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerFrameAdapter extends RecyclerView.Adapter {

    /**
     * Set to 0 by the sticker constructor and 1 by the dating-card constructor. Every switch
     * treats any nonzero value as the dating-card case.
     */
    public final int kind;
    /**
     * Typed as Object so that one field serves both modes. Its real type follows kind.
     */
    public final Object listener;
    /**
     * Untyped list shared by both modes. It starts empty and is replaced by setItems.
     */
    public List items;

    public StickerFrameAdapter(StickerListener stickerListener) {
        super();
        this.kind = 0;
        this.listener = stickerListener;
        this.items = EmptyList.INSTANCE;
    }

    public StickerFrameAdapter(DatingCardListener datingCardListener) {
        super();
        this.kind = 1;
        this.listener = datingCardListener;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(stickerViewHolder, "holder");
                // Sticker mode: position indexes items, whose elements must be StickerData2.
                StickerData2 data = (StickerData2) this.items.get(position);
                Intrinsics.checkNotNullParameter(data, "data");
                HolderStickerItemBinding holderStickerItemBinding = stickerViewHolder.binding;
                ConstraintLayout constraintLayout = holderStickerItemBinding.clRoot;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clRoot");
                // The click action captures this holder together with the sticker data at this
                // position.
                ImageLoaderKt.onClick$default(stickerViewHolder, constraintLayout, 0L, 0, false, new StickerClickAction(stickerViewHolder, data), 7, null);
                ImageView imageView = holderStickerItemBinding.ivSticker;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSticker");
                ImageLoaderKt.loadUrl$default(stickerViewHolder, imageView, data.getUrl(), 0, 0, 0, false, null, null, null, null, 510, null);
                return;
            default:
                DatingCardFrameHolder datingCardFrameHolder = (DatingCardFrameHolder) viewHolder;
                Intrinsics.checkNotNullParameter(datingCardFrameHolder, "holder");
                // Frame mode: the element at this position must be a FrameStyle.
                FrameStyle frameStyle = (FrameStyle) this.items.get(position);
                Intrinsics.checkNotNullParameter(frameStyle, "cardFrame");
                HolderDatingCardFrameBinding holderDatingCardFrameBinding = datingCardFrameHolder.binding;
                ImageView imageView2 = holderDatingCardFrameBinding.ivCardFrame;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivCardFrame");
                // The style's small frame resource is loaded as the row thumbnail.
                ImageLoaderKt.loadRes$default(datingCardFrameHolder, imageView2, frameStyle.getSmallFrame(), 0, 0, 0, false, null, null, null, null, 510, null);
                FrameStyle.Lookup lookup = FrameStyle.Companion;
                MyDatingUserProfile myDatingUserProfile = datingCardFrameHolder.getSettings().userProfile;
                // z is true when the frame stored on the user profile maps to this style. A
                // missing profile passes null to FrameStyle.from.
                boolean z = lookup.from(myDatingUserProfile == null ? null : myDatingUserProfile.getCardFrame()) == frameStyle;
                // The icons follow z and the unlock state. Unlocked and selected shows only
                // ivCheckActive. Unlocked and not selected shows ivCheck. Locked and not selected
                // shows ivLock. Locked and selected shows both ivCheckActive and ivLock.
                View imageView3 = holderDatingCardFrameBinding.ivCheckActive;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCheckActive");
                imageView3.setVisibility(z ? View.VISIBLE : View.GONE);
                View imageView4 = holderDatingCardFrameBinding.ivCheck;
                Intrinsics.checkNotNullExpressionValue(imageView4, "ivCheck");
                imageView4.setVisibility((datingCardFrameHolder.getSettings().isUnlocked() && !z) ? View.VISIBLE : View.GONE);
                View imageView5 = holderDatingCardFrameBinding.ivLock;
                Intrinsics.checkNotNullExpressionValue(imageView5, "ivLock");
                imageView5.setVisibility(datingCardFrameHolder.getSettings().isUnlocked() ? View.GONE : View.VISIBLE);
                FrameLayout frameLayout = holderDatingCardFrameBinding.llRoot;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "llRoot");
                // The select action receives this holder and this row's frame style.
                ImageLoaderKt.onClick$default(datingCardFrameHolder, frameLayout, 0L, 0, false, new SelectItemAction(datingCardFrameHolder, frameStyle), 7, null);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p1) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The cast assumes kind 0 came from the StickerListener constructor.
                StickerListener stickerListener = (StickerListener) this.listener;
                Intrinsics.checkNotNullParameter(stickerListener, "stickerListener");
                return new StickerViewHolder(viewGroup, stickerListener);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Reached for any nonzero kind. The cast holds because only the DatingCardListener
                // constructor sets kind to 1.
                DatingCardListener datingCardListener = (DatingCardListener) this.listener;
                Intrinsics.checkNotNullParameter(datingCardListener, "listener");
                return new DatingCardFrameHolder(viewGroup, datingCardListener);
        }
    }

    /**
     * Stores the given reference without copying and redraws every row. Both branches behave the
     * same.
     */
    public final void setItems(List list) {
        switch (this.kind) {
            case 0:
                this.items = list;
                this.notifyDataSetChanged();
                return;
            default:
                this.items = list;
                this.notifyDataSetChanged();
                return;
        }
    }
}
