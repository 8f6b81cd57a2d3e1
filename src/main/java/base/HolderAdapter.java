package base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter that works with view holders as a RecyclerView adapter does: pages are made by
 * onCreateViewHolder and filled by onBindViewHolder, and a page's holder is kept for reuse once
 * the pager drops it.
 */
public abstract class HolderAdapter<VH extends HolderAdapter.ViewHolder> extends PagerAdapter {
    private final List<ViewHolder> free = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // There is only ever view type 0. A freed holder is reused, most recently freed first,
        // before a new one is made.
        VH holder = free.isEmpty() ? onCreateViewHolder(container, 0) : (VH) free.remove(free.size() - 1);
        // Set before binding, so onBindViewHolder can read it.
        holder.position = position;
        container.addView(holder.itemView);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        ViewHolder holder = (ViewHolder) item;
        container.removeView(holder.itemView);
        // The pool has no size limit; it holds at most as many holders as the pages destroyed.
        free.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        // A page matches its holder by the identity of the view.
        return item instanceof ViewHolder && ((ViewHolder) item).itemView == view;
    }

    /** Items may change in place (a new list), so every page is rebuilt on notifyDataSetChanged. */
    @Override
    public int getItemPosition(Object item) {
        // The pager destroys and re-creates every page, so all holders go back through the pool.
        return POSITION_NONE;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The position the holder was last bound to. */
        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
