/*
 * Wraps a no-argument callback as a two-argument suspend lambda. Whether it is started through
 * invoke or resumed through invokeSuspend, it runs the callback once and returns Unit. create
 * builds a fresh copy bound to a new completion and keeps the same callback.
 */
package app.core.ext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torletia.core.extension.CoreViewExtensionKt$onLongClick$1", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnLongClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object object, Object object2) {
        Unit obj;
        new OnLongClickContinuation(callback, (Continuation) object2);
        obj = Unit.INSTANCE;
        // Unit is never a failure result, so this check passes and the callback runs directly.
        ResultKt.throwOnFailure(obj);
        callback.invoke();
        return obj;

    }


    public OnLongClickContinuation(Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new OnLongClickContinuation(callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result passed in is rethrown before the callback can run.
        ResultKt.throwOnFailure(object);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
