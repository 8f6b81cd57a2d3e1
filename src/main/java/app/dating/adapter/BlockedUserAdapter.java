/*
 * Shows blocked dating users in a RecyclerView and diffs each submitted list: rows match by user
 * id, and contents are compared with full equality. Each holder gets a selection callback when it
 * is created. That callback reads the adapter's current onItemClick, so the handler can be set or
 * replaced after holders exist. Binding fills in the name and the first photo, and attaches an
 * unblock action for the bound user to the unblock row.
 */
package app.dating.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding;
import com.obtefen.desla.mvvm.model.data.DatingUser;

import kotlin.Unit;

import app.dating2.BlockedUserHolder;
import app.dating2.InvokeUserCallbackAction;
import core.ui.ImageLoaderKt;
import dating2.DatingUserUtilsKt;

public final class BlockedUserAdapter extends ListAdapter {
    /**
     * Read each time a user is selected, not when the holder is created; while it is null,
     * selections do nothing.
     */
    public kotlin.jvm.functions.Function1<? super DatingUser, Unit> onItemClick;

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            DatingUser oldItem = (DatingUser) obj;
            DatingUser newItem = (DatingUser) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on DatingUser equality; a false result makes DiffUtil rebind the row with the
            // new item.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            DatingUser oldItem = (DatingUser) obj;
            DatingUser newItem = (DatingUser) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The same user id means the same row, so DiffUtil moves or updates it instead of
            // removing one row and inserting another.
            return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
        }
    }

    public BlockedUserAdapter() {
        super(new BlockedUserAdapter.DiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final BlockedUserHolder holder = new BlockedUserHolder(parent);
        holder.setOnUserSelected(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // Looked up on every selection, so a later assignment to onItemClick also reaches
            // holders that already exist.
            kotlin.jvm.functions.Function1<? super DatingUser, Unit> onClick = BlockedUserAdapter.this.onItemClick;
            if (onClick != null) {
                onClick.invoke(it);
            }
            return Unit.INSTANCE;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlockedUserHolder holder = (BlockedUserHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        DatingUser user = (DatingUser) item;
        HolderDatingBlockedUserBinding binding = holder.binding;
        binding.tvUserName.setText(user.getName());
        ImageView ivUserAvatar = binding.ivUserAvatar;
        Intrinsics.checkNotNullExpressionValue(ivUserAvatar, "ivUserAvatar");
        holder.loadAvatar(ivUserAvatar, DatingUserUtilsKt.getFirstPhoto(user));
        LinearLayout llUnblockUser = binding.llUnblockUser;
        Intrinsics.checkNotNullExpressionValue(llUnblockUser, "llUnblockUser");
        // A new InvokeUserCallbackAction is built on every bind with the bound user, so a recycled
        // holder acts on the user it now shows.
        ImageLoaderKt.onClick$default(holder, llUnblockUser, 0L, 0, false, new InvokeUserCallbackAction(holder, user), 7, null);
    }
}
