/*
 * RecyclerView adapter that shows picked image URIs, each with a delete icon. imageUris is the
 * whole data set, and getItemCount reads its size. onCreateViewHolder gives each holder a
 * RemoveImageAction bound to this adapter. That action replaces imageUris with a copy lacking the
 * tapped position, reports the new list to changeListener and animates the removal. Assigning
 * imageUris directly notifies nothing, so whoever assigns it must also refresh the adapter.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import holders.ChatImageDeleteAction;
import holders.ChatImageViewHolder;

import kotlin.Unit;

import com.torletia.core.databinding.HolderChatImageBinding;
import com.obtefen.spacexl.R;

import core.ui.ImageLoaderKt;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChatImageAdapter extends RecyclerView.Adapter {

    /**
     * Starts as Kotlin's shared empty list, so no rows show until a list is assigned.
     * RemoveImageAction replaces this reference with a new list rather than editing it.
     */
    public List<? extends Uri> imageUris = EmptyList.INSTANCE;
    /**
     * Optional callback. When it is null, removals still update the adapter but are reported
     * nowhere.
     */
    public Function1<? super List<? extends Uri>, Unit> changeListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatImageViewHolder chatImageViewHolder = (ChatImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(chatImageViewHolder, "holder");
        // The URI's string form is passed to the loader as its URL. position must be below
        // imageUris.size().
        String string = this.imageUris.get(i).toString();
        Intrinsics.checkNotNullExpressionValue(string, "imageUriList[position].toString()");
        HolderChatImageBinding holderChatImageBinding = chatImageViewHolder.binding;
        ImageView imageView = holderChatImageBinding.ivImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
        ImageLoaderKt.loadUrl$default(chatImageViewHolder, imageView, string, 0, 0, 0, false, null, null, null, null, 510, null);
        ImageView imageView2 = holderChatImageBinding.ivDelete;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivDelete");
        // The delete icon is a fixed drawable that is reloaded on every bind, so recycled holders
        // always show it.
        ImageLoaderKt.loadRes$default(chatImageViewHolder, imageView2, R.drawable.icon_delete_image, 0, 0, 0, false, null, null, null, null, 510, null);
        ImageView imageView3 = holderChatImageBinding.ivDelete;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivDelete");
        ImageLoaderKt.onClick$default(chatImageViewHolder, imageView3, 0L, 0, false, new ChatImageDeleteAction(chatImageViewHolder), 7, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ChatImageViewHolder chatImageViewHolder = new ChatImageViewHolder(viewGroup);
        // Each holder gets its own removal callback tied to this adapter instance.
        chatImageViewHolder.removeListener = new RemoveImageAction(this);
        return chatImageViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.imageUris.size();
    }
}
