/*
 * Binds the current user's photo slots for editing, one string per slot, where an empty string
 * marks a free slot. A free slot shows a background and an add icon; a filled slot shows the
 * loaded photo and a delete icon. The background click and the delete click are rewired on every
 * bind, with actions that carry the slot's string and its holder. The MyPhotoListener given to the
 * constructor is passed to each holder at creation.
 */
package app.dating.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.obtefen.desla.databinding.HolderMyDatingPhotoBinding;

import app.dating2.MyDatingPhotoHolder;
import app.dating2.ReportIndexAction;
import app.dating2.ShowEmptyInputAction;
import core.ui.ImageLoaderKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyDatingPhotoAdapter extends ListAdapter<String, MyDatingPhotoHolder> {
    /**
     * Passed into every holder at creation. It must be non-null by then, or creation throws.
     */
    public final MyPhotoListener listener;

    public static final class MyDatingPhotoDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public final boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Strings compare by value, so several empty slots all count as the same item to the
            // diff. Replacing one URL with another is a removal plus an insertion.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public MyDatingPhotoAdapter(MyPhotoListener myPhotoListener) {
        super(new MyDatingPhotoDiffCallback());
        this.listener = myPhotoListener;
    }

    @Override
    public final MyDatingPhotoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MyPhotoListener myPhotoListener = this.listener;
        Intrinsics.checkNotNullParameter(myPhotoListener, "listener");
        return new MyDatingPhotoHolder(viewGroup, myPhotoListener);
    }

    @Override
    public final void onBindViewHolder(MyDatingPhotoHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        String photo = (String) item;
        HolderMyDatingPhotoBinding holderMyDatingPhotoBinding = holder.binding;
        // Only the length decides the state: "" is a free slot, and any other string, even one of
        // spaces, is treated as a photo URL.
        boolean isEmptyPhoto = photo.length() == 0;
        // Both branches set all four views, so a recycled holder never keeps the other state's
        // visibility. For example, a slot emptied after a delete hides its old photo and its
        // delete icon.
        if (isEmptyPhoto) {
            View ivBackground = holderMyDatingPhotoBinding.ivBackground;
            Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
            ivBackground.setVisibility(View.VISIBLE);
            View ivPhoto = holderMyDatingPhotoBinding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            ivPhoto.setVisibility(View.GONE);
            View ivAdd = holderMyDatingPhotoBinding.ivAdd;
            Intrinsics.checkNotNullExpressionValue(ivAdd, "ivAdd");
            ivAdd.setVisibility(View.VISIBLE);
            View ivDelete = holderMyDatingPhotoBinding.ivDelete;
            Intrinsics.checkNotNullExpressionValue(ivDelete, "ivDelete");
            ivDelete.setVisibility(View.GONE);
        } else {
            View ivBackground = holderMyDatingPhotoBinding.ivBackground;
            Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
            ivBackground.setVisibility(View.GONE);
            View ivPhoto = holderMyDatingPhotoBinding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            ivPhoto.setVisibility(View.VISIBLE);
            View ivAdd = holderMyDatingPhotoBinding.ivAdd;
            Intrinsics.checkNotNullExpressionValue(ivAdd, "ivAdd");
            ivAdd.setVisibility(View.GONE);
            View ivDelete = holderMyDatingPhotoBinding.ivDelete;
            Intrinsics.checkNotNullExpressionValue(ivDelete, "ivDelete");
            ivDelete.setVisibility(View.VISIBLE);
            ImageView photoView = holderMyDatingPhotoBinding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(photoView, "ivPhoto");
            // A load is started only for filled slots; a free slot starts no image request.
            ImageLoaderKt.loadUrl$default(holder, photoView, photo, 0, 0, 0, false, null, null, null, null, 510, null);
        }
        ImageView ivBackground = holderMyDatingPhotoBinding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
        // The background click is attached in both states, even though the background is visible
        // only for a free slot. The action receives the slot string and the holder.
        ImageLoaderKt.onClick$default(holder, ivBackground, 0L, 0, false, new ShowEmptyInputAction(photo, holder), 7, null);
        ImageView ivDelete = holderMyDatingPhotoBinding.ivDelete;
        Intrinsics.checkNotNullExpressionValue(ivDelete, "ivDelete");
        // The delete action gets the holder and the slot string, and it is attached even when the
        // delete icon is hidden.
        ImageLoaderKt.onClick$default(holder, ivDelete, 0L, 0, false, new ReportIndexAction(holder, photo), 7, null);
    }
}
