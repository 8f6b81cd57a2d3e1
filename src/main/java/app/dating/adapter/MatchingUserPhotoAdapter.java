/*
 * Shows a user's photos, one URL string per page, handing the same DatingCardActions listener to
 * every holder. Each bind loads the URL into the photo view and attaches a throttled click that
 * reports the holder through ReportSelectedIndexAction.
 */
package app.dating.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.obtefen.desla.databinding.HolderMatchingUserDatingPhotoBinding;

import app.dating2.MatchingUserPhotoViewHolder;
import app.dating2.ReportSelectedIndexAction;
import core.ui.ImageLoaderKt;
import kotlin.jvm.internal.Intrinsics;

public final class MatchingUserPhotoAdapter extends ListAdapter<String, MatchingUserPhotoViewHolder> {
    /**
     * Supplied by the caller, for example the PhotoIndexListener that MyDatingCardAdapter builds
     * for each card. It must be non-null when holders are created, or creation throws.
     */
    public final DatingCardActions listener;

    public static final class MatchingUserPhotoDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public final boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Both identity and contents use plain string equality. Two pages with the same URL
            // are therefore indistinguishable to the diff, and a changed URL becomes a removal
            // plus an insertion, never an in-place change.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public MatchingUserPhotoAdapter(DatingCardActions datingCardActions) {
        super(new MatchingUserPhotoDiffCallback());
        this.listener = datingCardActions;
    }

    @Override
    public final MatchingUserPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DatingCardActions datingCardActions = this.listener;
        Intrinsics.checkNotNullParameter(datingCardActions, "listener");
        return new MatchingUserPhotoViewHolder(viewGroup, datingCardActions);
    }

    @Override
    public final void onBindViewHolder(MatchingUserPhotoViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        String photo = (String) item;
        HolderMatchingUserDatingPhotoBinding photoBinding = holder.binding;
        ImageView ivPhoto = photoBinding.ivPhoto;
        Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
        ImageLoaderKt.loadImage$default(holder, ivPhoto, photo, 0, 0, 0, false, null, null, null, null, 510, null);
        ImageView clickablePhoto = photoBinding.ivPhoto;
        Intrinsics.checkNotNullExpressionValue(clickablePhoto, "ivPhoto");
        // The click action is rebuilt on every bind, so a recycled holder's click runs the action
        // made for its current item.
        ImageLoaderKt.setThrottledClickListener$default(holder, clickablePhoto, 0L, 0, false, new ReportSelectedIndexAction(holder), 7, null);
    }
}
