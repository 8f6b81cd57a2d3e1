/*
 * Base for custom views built on a view binding. Subclasses supply the lifecycle observer and the
 * layout size. The start, data and stop hooks do nothing by default. getBaseActivity walks the
 * context chain to find the hosting activity.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import core.ui.CoreView;

/**
 * Base app view
 * */

public abstract class BaseView<VB extends ViewBinding>
 extends CoreView<VB> {

  ///Base view constructor
  public BaseView(Context context) {

    super(context, null);
  }

 /// Base view constructor
  public BaseView(Context context, AttributeSet attrs) {

    super(context, attrs);
  }

  @Override
  public abstract LifecycleObserver getLifeCycleObserver();///Lifecycle observer

  @Override
  public abstract int getLayoutWidth();///Layout width

  @Override
  public abstract int getLayoutHeight();///Layout height

  @Override
  public void onStarted() {}

  @Override
  public void onDataReceived(@NonNull String chatId, @NonNull String userName) {}

  @Override
  public void onStopped() {}

  /**
   * Returns null if no activity is found or the activity is not a BaseActivity.
   */
  public final BaseActivity<?> getBaseActivity(){

    Context context = getContext();///Context for this view

    //While context is not an activity
    while (!(context instanceof Activity) ){

      // Unwraps one layer at a time. A context that is neither an activity nor a wrapper,
      // including a null base context, ends the search with null.
      if (context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
      else return null;
    }
    return context instanceof BaseActivity ? (BaseActivity<?>) context : null;
  }


}
