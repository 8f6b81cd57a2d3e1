package app.core.ext;

import ci.Unit;
import gi.Continuation;
import ii.DebugMetadata;
import ii.SuspendLambda;
import mi.Function0;
import mi.Function2;

/**
 * Suspend body run on long click; it calls the callback once and never suspends.
 */
@DebugMetadata(c = "com.torletia.core.extension.CoreViewExtensionKt$onLongClick$1", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnLongClickContinuation extends SuspendLambda implements Function2 {

    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object object, Object object2) {
        Unit obj;
        // The continuation built here is discarded; only the callback call below has an effect.
        new OnLongClickContinuation(callback, (Continuation) object2);
        obj = Unit.INSTANCE;
        // Rethrows if the incoming value is a failure, so the callback never runs after an error.
        a5.c_2.o0(obj);
        callback.invoke();
        return obj;

    }


    public OnLongClickContinuation(Function0<Unit> callback, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new OnLongClickContinuation(callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a5.c_2.o0(object);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
