/*
 * Sums up the users who liked the viewer in a single cell. The cell shows the first user's photo
 * and the total count, and tapping the photo hands the whole list to ShowUsersAction. Each holder
 * gets the shared listener when it is created.
 */
package app.dating.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.databinding.HolderMyLikedMeDatingUserBinding;
import com.obtefen.desla.mvvm.model.data.DatingUser;

import java.util.ArrayList;
import java.util.List;

import app.dating2.LikedMeDatingUserHolder;
import app.dating2.ShowUsersAction;
import core.ui.ImageLoaderKt;
import dating2.DatingUserUtilsKt;

public final class DatingLikedMeAdapter extends RecyclerView.Adapter {
    public final LikedUserListener listener;
    /**
     * Starts empty, which gives zero rows until users is replaced.
     */
    public List<DatingUser> users;

    public DatingLikedMeAdapter(LikedUserListener listener) {
        this.listener = listener;
        this.users = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LikedUserListener listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        return new LikedMeDatingUserHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final LikedMeDatingUserHolder holder = (LikedMeDatingUserHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        final List<DatingUser> list = this.users;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "users");
        HolderMyLikedMeDatingUserBinding binding = holder.binding;
        // first() throws on an empty list; with no users getItemCount returns 0, so no bind
        // reaches this line.
        final DatingUser user = kotlin.collections.CollectionsKt.first(list);
        // The count covers every user; for example, 4 users show "4" over the first user's photo.
        binding.tvUserCount.setText(String.valueOf(list.size()));
        ImageView ivPhoto = binding.ivPhoto;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
        // Passes 50 instead of 0 for that argument when the first user's isBlur() is true.
        ImageLoaderKt.loadUrl$default(holder, ivPhoto, DatingUserUtilsKt.getFirstPhoto(user), 0, 0, user.isBlur() ? 50 : 0, false, null, null, null, null, 502, null);
        ImageView ivPhoto2 = binding.ivPhoto;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPhoto2, "ivPhoto");
        // The click passes the whole list, not just the first user, to ShowUsersAction.
        ImageLoaderKt.onClick$default(holder, ivPhoto2, 0L, 0, false, new ShowUsersAction(holder, list), 7, null);
    }

    // A single summary cell stands for all users
    @Override
    public int getItemCount() {
        return !this.users.isEmpty() ? 1 : 0;
    }
}
