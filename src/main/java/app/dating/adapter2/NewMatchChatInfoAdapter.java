package app.dating.adapter2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;

import com.obtefen.desla.databinding.HolderMyRecommendDatingUserBinding;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;

import app.dating.adapter.LikedUserListener;
import app.dating2.MyRecommendDatingUserHolder;
import app.dating2.UpdateChatInfoAction;
import core.ui.ImageLoaderKt;
import dating2.DatingUserUtilsKt;

/**
 * The chat list's new-match row: chats that have no message yet (the chat list fragment filters
 * them out of the same paging data), one photo cell each with the user's name; a tap opens the
 * chatroom through the listener.
 */
public final class NewMatchChatInfoAdapter extends PagingDataAdapter<DatingChatInfo, MyRecommendDatingUserHolder> {
    public final LikedUserListener listener;

    public NewMatchChatInfoAdapter(LikedUserListener listener) {
        // This uses the chat list's diff rules, so a chat counts as the same item in both lists.
        super(new DatingChatInfoAdapter.ChatInfoDiffCallback());
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyRecommendDatingUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder also keeps the listener; the tap action built in onBindViewHolder is given
        // the holder.
        return new MyRecommendDatingUserHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecommendDatingUserHolder holder, int position) {
        DatingChatInfo chatInfo = getItem(position);
        // Paging gives null for a placeholder that has not loaded yet; the cell then keeps
        // whatever it showed before.
        if (chatInfo == null) {
            return;
        }
        HolderMyRecommendDatingUserBinding binding = holder.binding;
        binding.tvUserTag.setText(chatInfo.getUser().getName());
        // all the loader's optional arguments take their defaults (mask 510)
        ImageLoaderKt.loadUrl$default(holder, binding.ivPhoto, DatingUserUtilsKt.getFirstPhoto(chatInfo.getUser()), 0, 0, 0, false, null, null, null, null, 510, null);
        // The click is set again on every bind, so a recycled cell opens the chat it now shows,
        // not the one it showed before.
        ImageLoaderKt.onClick$default(holder, binding.ivPhoto, 0L, 0, false, new UpdateChatInfoAction(holder, chatInfo), 7, null);
    }
}
