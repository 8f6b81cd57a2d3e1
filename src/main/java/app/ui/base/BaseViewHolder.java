/*
 * Generic view holder base that hands its binding to the ImageLoaderKt constructor and adds
 * nothing else.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import core.ui.ImageLoaderKt;

/**
 * Base View holder
 * */

public abstract class BaseViewHolder<VB extends ViewBinding>
    extends ImageLoaderKt<VB> {

  public BaseViewHolder(@NonNull VB binding) {

    super(binding);
  }
}
