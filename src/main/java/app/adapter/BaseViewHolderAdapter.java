/*
 * Generic RecyclerView adapter base typed by item and view holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolderAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
