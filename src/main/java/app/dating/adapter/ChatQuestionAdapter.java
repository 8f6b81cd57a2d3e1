/*
 * Shows a plain list of chat question titles and keeps the list itself instead of diffing it.
 * Every holder gets the shared listener when it is created. Each bind wires the card's click to an
 * action that opens the bound question. Replacing the list through submitList rebinds every row.
 */
package app.dating.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.databinding.HolderChatQuestionTitleItemBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.dating2.ChatQuestionTitleHolder;
import app.dating2.OpenChatQuestionAction;
import core.ui.ImageLoaderKt;

public final class ChatQuestionAdapter extends RecyclerView.Adapter {
    public final ChatQuestionTitleListener listener;
    /**
     * Starts as an empty list and is only ever replaced whole in this class; getItemCount reads
     * its size.
     */
    public List<ChatQuestion> questions;

    public ChatQuestionAdapter(ChatQuestionTitleListener listener) {
        this.listener = listener;
        this.questions = CollectionsKt.emptyList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        ChatQuestionTitleListener listener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        return new ChatQuestionTitleHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatQuestionTitleHolder holder = (ChatQuestionTitleHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must lie inside the current list, which holds while questions only changes
        // through submitList and its notify call.
        ChatQuestion question = this.questions.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(question, "data");
        HolderChatQuestionTitleItemBinding binding = holder.binding;
        CardView llRoot = binding.llRoot;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llRoot, "llRoot");
        // The action is rebuilt on each bind with the bound question, so a recycled holder opens
        // the question it now shows.
        ImageLoaderKt.onClick$default(holder, llRoot, 0L, 0, false, new OpenChatQuestionAction(holder, question), 7, null);
        binding.tvQuestionTitle.setText(question.getTitle());
    }

    /** Shows [questions] in place of the earlier ones. */
    public final void submitList(List<ChatQuestion> questions) {
        this.questions = questions;
        // Rebinds all rows, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }
}
