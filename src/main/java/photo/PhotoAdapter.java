/*
 * A holder adapter that shows one zoomable photo view per item, handing each view and its item to
 * an image loader at bind time. Every view it creates shares the enabled flag given at
 * construction. Each view also gets a drag listener that lets the parent take over edge drags only
 * at scale 1. Every created holder is appended to a list kept by the adapter.
 */
package photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import base.HolderAdapter;

import com.stfalcon.imageviewer.loader.ImageLoader;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter<T> extends HolderAdapter {
   public final Context context;
   public final ImageLoader<T> clickListener;
   /**
    * Not final, so the list can be swapped; getItemCount and binding both read it on each call.
    */
   public List<? extends T> items;
   /**
    * Grows by one for every holder created and is never trimmed in this class.
    */
   public final List<PhotoAdapter<T>.PhotoHolder> holders;
   public final boolean enabled;

   @Override
   public void onBindViewHolder(HolderAdapter.ViewHolder holder, int position) {
      PhotoAdapter<T>.PhotoHolder h = (PhotoAdapter<T>.PhotoHolder)holder;
      h.position = position;
      // The loader is given the holder's photo view and the item at the bound position, so the
      // list must still cover that position.
      this.clickListener.loadImage(h.photoView, this.items.get(position));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public HolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PhotoView photoView = new PhotoView(this.context);
      // The enabled flag from construction applies to every view this adapter creates.
      photoView.setEnabled(this.enabled);
      photoView.setOnViewDragListener(new EdgeInterceptListener(photoView));
      PhotoAdapter<T>.PhotoHolder holder = new PhotoHolder(photoView);
      this.holders.add(holder);
      return holder;
   }

   public PhotoAdapter(Context context, List<? extends T> items, ImageLoader<T> clickListener, boolean enabled) {
      this.context = context;
      this.clickListener = clickListener;
      this.enabled = enabled;
      this.items = items;
      this.holders = new ArrayList<>();
   }

   public final class PhotoHolder extends HolderAdapter.ViewHolder {
      public final PhotoView photoView;

      public PhotoHolder(View view) {
         super(view);
         this.photoView = (PhotoView)view;
      }
   }
}
