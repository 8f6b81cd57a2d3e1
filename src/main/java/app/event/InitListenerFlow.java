/*
 * Wraps a listener as a two-argument suspending block that calls its onEvent on every run and
 * ignores the value it is given. This lets a plain callback act as the per-item action when a flow
 * is collected.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torletia.core.event.activity.CoreActivityFlowBus$initListener$1", f = "CoreActivityFlowBus.kt", l = {}, m = "invokeSuspend")
public final class InitListenerFlow extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FlowListener listener;

  public InitListenerFlow(FlowListener listener,Continuation<? super InitListenerFlow> continuation) {
    super(2, (Continuation) continuation);

    this.listener = listener;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {

    // Each run gets a new instance that shares the same listener; the incoming value is not
    // stored.
    InitListenerFlow init = new InitListenerFlow(this.listener, (Continuation<? super InitListenerFlow>) continuation);
    return (Continuation) init;
  }

  @Override
  public final Object invokeSuspend(Object result) {

    // A failed resumption result is rethrown here, before the listener is called.
    kotlin.ResultKt.throwOnFailure(result);
    this.listener.onEvent();

    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {

    // Passes Unit as the result, so the failure check above does not throw on this path.
    return ((InitListenerFlow) (Object) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
  }
}
