package app.dating.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.databinding.HolderChatQuestionTitleItemBinding;

import di.t_2;

import java.util.List;

import app.dating2.ChatQuestionTitleHolder;
import app.dating2.OpenChatQuestionAction;
import core.ui.ImageLoaderKt;

/**
 * Lists chat question titles; each tap opens the question bound at that position.
 */
public final class ChatQuestionAdapter extends RecyclerView.Adapter {
    public final ChatQuestionTitleListener listener;
    public List<ChatQuestion> questions;

    public ChatQuestionAdapter(ChatQuestionTitleListener listener) {
        this.listener = listener;
        // Starts with an empty list, so the item count is zero until questions are assigned.
        this.questions = t_2.w;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ni.i_2.f(parent, "parent");
        ChatQuestionTitleListener listener = this.listener;
        ni.i_2.f(listener, "listener");
        return new ChatQuestionTitleHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatQuestionTitleHolder holder = (ChatQuestionTitleHolder) viewHolder;
        ni.i_2.f(holder, "holder");
        // Position must be below the list size, which holds while the list is not swapped without
        // a notify call.
        ChatQuestion question = (ChatQuestion) this.questions.get(position);
        ni.i_2.f(question, "data");
        HolderChatQuestionTitleItemBinding binding = (HolderChatQuestionTitleItemBinding) holder.binding;
        CardView llRoot = binding.llRoot;
        ni.i_2.e(llRoot, "llRoot");
        ImageLoaderKt.setOnClickListener(holder, llRoot, 0L, 0, false, new OpenChatQuestionAction(holder, question), 7, null);
        binding.tvQuestionTitle.setText(question.getTitle());
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }
}
