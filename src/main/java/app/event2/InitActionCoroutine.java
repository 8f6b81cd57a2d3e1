/*
 * A suspend lambda that republishes each ConnectionState it receives as an InternetStatusEvent on
 * GeneralFlowBus. create and invoke each build a fresh instance that holds the state.
 * invokeSuspend publishes from the stored state, while invoke publishes itself without calling
 * invokeSuspend.
 */
package app.event2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.core.ext.ConnectionState;

@DebugMetadata(c = "com.torletia.core.event.general.CoreSystemEventCenter$initAction$1", f = "CoreSystemEventCenter.kt", l = {}, m = "invokeSuspend")
public final class InitActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the state from create or invoke until it is published; it is cast to ConnectionState
    // at that point.
    public Object event;
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InitActionCoroutine coroutine = new InitActionCoroutine((Continuation) completion);
        coroutine.event = value;
        return (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        ConnectionState state = (ConnectionState) value;
        Continuation continuation = (Continuation) completion;
        InitActionCoroutine coroutine = new InitActionCoroutine(continuation);
        coroutine.event = state;
        Unit unit = Unit.INSTANCE;
        // The value checked is Unit, which is never a failure, so this never throws.
        ResultKt.throwOnFailure(unit);
        ConnectionState event = (ConnectionState) coroutine.event;
        GeneralFlowBus.INSTANCE.publish(new InternetStatusEvent(event));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before anything is published.
        ResultKt.throwOnFailure(result);
        ConnectionState state = (ConnectionState) this.event;
        GeneralFlowBus.INSTANCE.publish(new InternetStatusEvent(state));
        return Unit.INSTANCE;
    }

    public InitActionCoroutine(Continuation<? super InitActionCoroutine> completion) {
        // Arity 2 covers the state and the continuation.
        super(2, (Continuation) completion);
    }
}
