package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**Class invoked when request is
 * successful*/
public final class PermissionCallback
    extends Lambda<Unit>
    implements Function0<Unit> {

  public final Function0<Unit> callback;///Action to run on success

  /**Permission success callback constructor*/
  public PermissionCallback(Function0<Unit> callback) {
    // Arity 0 matches the no-argument invoke of Function0.
    super(0);

    this.callback = callback;
  }

  @Override
  public Unit invoke() {

    // The wrapped action must not be null; it is invoked directly with no check.
    callback.invoke();
    return Unit.INSTANCE;
  }
}
