package app.dating.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding;
import com.obtefen.desla.mvvm.model.data.DatingUser;

import ci.n_2;

import app.dating2.BlockedUserHolder;
import app.dating2.InvokeUserCallbackAction;
import core.ui.ImageLoaderKt;
import dating2.DatingUserUtilsKt;

/**
 * Lists blocked users with diffing by user id; the unblock tap reaches onItemClick.
 */
public final class BlockedUserAdapter extends ListAdapter {
    /**
     * Optional click handler; when null, taps are ignored.
     */
    public mi.l_2<? super DatingUser, n_2> onItemClick;

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            DatingUser oldItem = (DatingUser) obj;
            DatingUser newItem = (DatingUser) obj2;
            ni.i_2.f(oldItem, "oldItem");
            ni.i_2.f(newItem, "newItem");
            return ni.i_2.a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            DatingUser oldItem = (DatingUser) obj;
            DatingUser newItem = (DatingUser) obj2;
            ni.i_2.f(oldItem, "oldItem");
            ni.i_2.f(newItem, "newItem");
            return ni.i_2.a(oldItem.getUserId(), newItem.getUserId());
        }
    }

    public BlockedUserAdapter() {
        super(new BlockedUserAdapter.DiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ni.i_2.f(parent, "parent");
        final BlockedUserHolder holder = new BlockedUserHolder(parent);
        // Reads onItemClick at tap time, so a handler set after the holder exists still takes
        // effect.
        holder.clickHandler = user -> {
            DatingUser it = (DatingUser) user;
            ni.i_2.f(it, "it");
            mi.l_2<? super DatingUser, n_2> onClick = BlockedUserAdapter.this.onItemClick;
            if (onClick != null) {
                onClick.invoke(it);
            }
            return n_2.a;
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlockedUserHolder holder = (BlockedUserHolder) viewHolder;
        ni.i_2.f(holder, "holder");
        Object item = getItem(position);
        ni.i_2.e(item, "getItem(position)");
        DatingUser user = (DatingUser) item;
        HolderDatingBlockedUserBinding binding = holder.binding;
        binding.tvUserName.setText(user.getName());
        ImageView ivUserAvatar = binding.ivUserAvatar;
        ni.i_2.e(ivUserAvatar, "ivUserAvatar");
        holder.loadAvatar(ivUserAvatar, DatingUserUtilsKt.getFirstPhoto(user));
        LinearLayout llUnblockUser = binding.llUnblockUser;
        ni.i_2.e(llUnblockUser, "llUnblockUser");
        ImageLoaderKt.setOnClickListener(holder, llUnblockUser, 0L, 0, false, new InvokeUserCallbackAction(holder, user), 7, null);
    }
}
