/*
 * Binds a list of TitledValue entries, each shown as a row with its title and a throttled click
 * handler that submits that entry. Each bound holder also observes the view model's infos LiveData
 * through a DatingInfoObserver created for its current item. holderObservers keeps one observer
 * per holder, so a rebind can detach the old observer before attaching the new one. The diff
 * callback decides row identity by value alone.
 */
package app.dating.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.HashMap;
import java.util.Map;

import com.obtefen.desla.databinding.HolderDatingInfoItemBinding;

import app.dating2.DatingInfoItemHolder;
import app.dating2.SubmitItemAction;
import app.dating3.DatingInfoViewModel;
import app.notify.TitledValue;
import core.ui.CoreActivity;
import core.ui.ImageLoaderKt;
import dating.observer.DatingInfoObserver;
import kotlin.jvm.internal.Intrinsics;

public final class DatingInfoAdapter extends ListAdapter<TitledValue, DatingInfoItemHolder> {
    public final LifecycleOwner lifecycleOwner;
    public final DatingInfoViewModel viewModel;
    /**
     * Holds at most one entry per holder, and that entry is replaced on each bind.
     */
    private final Map<DatingInfoItemHolder, DatingInfoObserver> holderObservers = new HashMap<>();

    public static final class DatingInfoDiffCallback extends DiffUtil.ItemCallback<TitledValue> {
        @Override
        public final boolean areItemsTheSame(TitledValue oldItem, TitledValue newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two entries with equal values count as the same row even if their titles differ.
            // areContentsTheSame then compares whole objects with equals to decide whether to
            // rebind.
            return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
        }

        @Override
        public final boolean areContentsTheSame(TitledValue oldItem, TitledValue newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public DatingInfoAdapter(LifecycleOwner lifecycleOwner, DatingInfoViewModel datingInfoViewModel) {
        super(new DatingInfoDiffCallback());
        Intrinsics.checkNotNullParameter(datingInfoViewModel, "viewModel");
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = datingInfoViewModel;
    }

    @Override
    public final DatingInfoItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LifecycleOwner owner = this.lifecycleOwner;
        DatingInfoViewModel datingInfoViewModel = this.viewModel;
        // The constructor checks only the view model, so the lifecycle owner is first checked
        // here, before both are handed to the holder.
        Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(datingInfoViewModel, "viewModel");
        return new DatingInfoItemHolder(viewGroup, owner, datingInfoViewModel);
    }

    @Override
    public final void onBindViewHolder(DatingInfoItemHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads getCurrentList by position, so the position must lie within the submitted list.
        TitledValue info = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(info, "info");
        HolderDatingInfoItemBinding holderDatingInfoItemBinding = holder.binding;
        TextView tvTitle = holderDatingInfoItemBinding.tvTitle;
        CoreActivity activity = holder.getActivity();
        // The title is resolved against the holder's activity, which must be attached. A null
        // activity throws here.
        Intrinsics.checkNotNull(activity);
        tvTitle.setText(info.getTitle(activity));
        LinearLayout llRoot = holderDatingInfoItemBinding.llRoot;
        Intrinsics.checkNotNullExpressionValue(llRoot, "llRoot");
        ImageLoaderKt.setThrottledClickListener$default(holder, llRoot, 0L, 0, false, new SubmitItemAction(holder, info), 7, null);
        // A new observer is added on every bind; the holder's observer from its previous bind is
        // removed first, so a recycled holder only observes for its current item.
        DatingInfoObserver previousObserver = holderObservers.remove(holder);
        if (previousObserver != null) {
            holder.viewModel.getInfos().removeObserver(previousObserver);
        }
        DatingInfoObserver observer = new DatingInfoObserver(info, holderDatingInfoItemBinding, holder);
        holderObservers.put(holder, observer);
        // The observer is tied to the holder's lifecycleOwner. LiveData therefore delivers only
        // while that owner is at least started, and drops the observer when the owner is
        // destroyed.
        holder.viewModel.getInfos().observe(holder.lifecycleOwner, observer);
    }
}
