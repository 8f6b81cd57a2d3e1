/*
 * Shows characters in a RecyclerView, grouped under type headers that depend on each item's
 * neighbour above. Lists are diffed by company id to match rows and by equality to compare
 * contents. Each bind loads the character image and sets the type header, the name and the email
 * suffixes, one per line, with each suffix passed through MentionFormatter.
 */
package app.dating.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torletia.base.mvvm.model.data.rate.Character;
import com.obtefen.desla.databinding.HolderDatingCharacterListItemBinding;

import java.util.List;

import app.dating2.CharacterListItemHolder;
import app.dating2.MentionFormatter;
import core.ui.ImageLoaderKt;

public final class CharacterListAdapter extends ListAdapter {
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            Character oldItem = (Character) obj;
            Character newItem = (Character) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            Character oldItem = (Character) obj;
            Character newItem = (Character) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows match on company id alone, so two characters with the same company id count as
            // the same row.
            return Intrinsics.areEqual(oldItem.getCompanyId(), newItem.getCompanyId());
        }
    }

    public CharacterListAdapter() {
        super(new DiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CharacterListItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CharacterListItemHolder holder = (CharacterListItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Character character = (Character) getItem(position);
        // The previous item feeds the header decision below; position 0 has no previous item.
        Character preCharacter = position == 0 ? null : (Character) getItem(position - 1);
        // The type title shows on the first item and where the tags' key differs from the previous item's
        final boolean typeTitleVisibility;
        if (position != 0) {
            List<String> preTags = preCharacter == null ? null : preCharacter.getTags();
            List<String> tags = character == null ? null : character.getTags();
            // firstOrNull turns an empty or null tag list into null, so two adjacent items with no
            // tags share one header. Tags [a, b] after [a] hide the header, and [b] after [a]
            // shows it.
            typeTitleVisibility = !Intrinsics.areEqual(preTags == null ? null : kotlin.collections.CollectionsKt.firstOrNull(preTags), tags == null ? null : kotlin.collections.CollectionsKt.firstOrNull(tags));
        } else {
            typeTitleVisibility = true;
        }
        // Checked only after the header step, which tolerates a null item; the binding below needs
        // a real one.
        Intrinsics.checkNotNullExpressionValue(character, "character");
        HolderDatingCharacterListItemBinding binding = holder.binding;
        ImageView ivCompanyImage = binding.ivCompanyImage;
        Intrinsics.checkNotNullExpressionValue(ivCompanyImage, "ivCompanyImage");
        ImageLoaderKt.loadUrl$default(holder, ivCompanyImage, character.getImg(), 0, 0, 0, false, null, null, null, null, 510, null);
        View tvCharacterType = binding.tvCharacterType;
        Intrinsics.checkNotNullExpressionValue(tvCharacterType, "tvCharacterType");
        // GONE rather than INVISIBLE, so rows inside a group take no space for a header.
        tvCharacterType.setVisibility(typeTitleVisibility ? View.VISIBLE : View.GONE);
        binding.tvCharacterType.setText(character.getCharacterType());
        binding.tvCharacterName.setText(character.getName());
        // Arguments map to separator newline, empty prefix and postfix, limit -1 and transform
        // MentionFormatter; -1 means no limit, so the "..." marker never appears.
        binding.tvCharacterEmailDomain.setText(kotlin.collections.CollectionsKt.joinToString(character.getEmailSuffix(), "\n", "", "", -1, "...", MentionFormatter.INSTANCE));
    }
}
